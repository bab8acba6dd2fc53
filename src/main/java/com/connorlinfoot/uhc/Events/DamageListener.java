/*
 * Stops combat that involves a player on the "Players Dead" list, in any world.
 */
package com.connorlinfoot.uhc.Events;

import com.connorlinfoot.uhc.Main;

import java.util.ArrayList;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.Plugin;

public class DamageListener implements Listener{

    private Plugin instance = Main.getInstance();

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent e){
        Entity entity = e.getEntity();
        // The list is read once and used for both checks below.
        ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
        /* Player getting hit */
        if(entity instanceof Player){
            Player player = (Player) entity;
            String playerId = String.valueOf(player.getUniqueId());
            if(playersDead.contains(playerId)){
                //Dead Cant take damage
                e.setCancelled(true);
            }
        }
        /* Player dealing hit */
        if(e.getDamager() instanceof Player){
            Player player2 = (Player) e.getDamager();
            String playerId2 = String.valueOf(player2.getUniqueId());
            if(playersDead.contains(playerId2)){
                //Dead Cant do damage
                e.setCancelled(true);
            }
        }
    }

}
