// Stand-in for the Bukkit API: a player's own inventory.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory{
    public PlayerInventory(){
        super(36, "Inventory");
    }
}
