// Stand-in for the Bukkit API: a crafting grid and its result.
package org.bukkit.inventory;

public class CraftingInventory extends Inventory{
    private final ItemStack result;

    public CraftingInventory(ItemStack result){
        super(9, "Crafting");
        this.result = result;
    }

    public ItemStack getResult(){
        return result;
    }
}
