// Stand-in for the Bukkit API: an inventory window on a player's screen.
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView{
    private final Player player;

    public InventoryView(Player player){
        this.player = player;
    }

    public Player getPlayer(){
        return player;
    }
}
