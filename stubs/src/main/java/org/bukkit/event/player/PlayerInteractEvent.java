// Stand-in for the Bukkit API: a player uses the item in hand, or an empty hand.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends PlayerEvent{
    private final ItemStack item;

    public PlayerInteractEvent(Player player, ItemStack item){
        super(player);
        this.item = item;
    }

    public boolean hasItem(){
        return item != null;
    }

    public ItemStack getItem(){
        return item;
    }
}
