// Stand-in for the Bukkit API: a titled row of slots.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/**
 * Here addItem neither merges stacks nor reports leftovers, while Bukkit's merges matching stacks
 * and returns what did not fit.
 */
public class Inventory{
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title){
        this.items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle(){
        return title;
    }

    public int getSize(){
        return items.length;
    }

    public ItemStack getItem(int index){
        return items[index];
    }

    /** Puts the item in the first empty slot; a full inventory leaves it out. */
    public void addItem(ItemStack item){
        for(int n = 0; n < items.length; n++){
            if(items[n] == null){
                items[n] = item;
                return;
            }
        }
    }

    public boolean contains(Material type){
        for(ItemStack item : items){
            if(item != null && item.getType() == type){
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString(){
        List<String> held = new ArrayList<>();
        for(int n = 0; n < items.length; n++){
            if(items[n] != null){
                held.add(n + ": " + items[n]);
            }
        }
        return "\"" + title + "\" " + held;
    }
}
