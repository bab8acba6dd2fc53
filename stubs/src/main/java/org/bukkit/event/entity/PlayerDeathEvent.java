// Stand-in for the Bukkit API: a player dies, dropping some exp.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Has no drops list or death message, unlike Bukkit's.
 */
public class PlayerDeathEvent extends Event{
    private final Player player;
    private int droppedExp;

    public PlayerDeathEvent(Player player, int droppedExp){
        this.player = player;
        this.droppedExp = droppedExp;
    }

    public Player getEntity(){
        return player;
    }

    public int getDroppedExp(){
        return droppedExp;
    }

    public void setDroppedExp(int droppedExp){
        this.droppedExp = droppedExp;
    }
}
