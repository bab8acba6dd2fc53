/*
 * Stops living players in the configured UHC world from regaining health.
 */
package com.connorlinfoot.uhc.Events;

import com.connorlinfoot.uhc.Main;

import java.util.ArrayList;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.plugin.Plugin;

public class RegenListener implements Listener{

    private Plugin instance = Main.getInstance();

    @EventHandler
    public void onRegen(EntityRegainHealthEvent e){
        // Entity regaining health
        Entity entity = e.getEntity();
        // Check if entity isnt dead | Check if in uhc
        World currentWorld = entity.getWorld();
        String currentWorldName = currentWorld.getName();
        String uhcWorldName = instance.getConfig().getString("World");
        ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
        String playerId = String.valueOf(entity.getUniqueId());
        // The dead-list check runs first, so dead players, who are spectating, still regenerate
        // normally.
        if(!playersDead.contains(playerId)){
            if(currentWorldName.equals(uhcWorldName)){
                // Check if PLAYER
                String entityType = String.valueOf(entity.getType());
                if(entityType.equals("PLAYER")){
                    // Cancel Regen
                    e.setCancelled(true);
                }
            }
        }
    }

}
