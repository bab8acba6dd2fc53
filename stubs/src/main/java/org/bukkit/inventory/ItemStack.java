// Stand-in for the Bukkit API: a stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.material.MaterialData;

/**
 * Once set, getItemMeta returns the stored meta itself, so edits show without calling setItemMeta,
 * while Bukkit always returns a copy.
 */
public class ItemStack{
    private final Material type;
    private final int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type){
        this(type, 1);
    }

    public ItemStack(Material type, int amount){
        this.type = type;
        this.amount = amount;
    }

    public Material getType(){
        return type;
    }

    public void setDurability(short durability){
        this.durability = durability;
    }

    public MaterialData getData(){
        return new MaterialData(type, (byte) durability);
    }

    public boolean hasItemMeta(){
        return meta != null;
    }

    public ItemMeta getItemMeta(){
        if(meta != null){
            return meta;
        }
        return type == Material.SKULL_ITEM ? new SkullMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta){
        this.meta = meta;
        return true;
    }

    @Override
    public String toString(){
        return amount + " " + getData() + (meta == null ? "" : " " + meta);
    }
}
