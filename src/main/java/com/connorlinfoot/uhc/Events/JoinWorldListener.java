/*
 * Replaces the server join message when a player logs in while standing in the configured UHC
 * world. Joins in any other world keep the default message.
 */
package com.connorlinfoot.uhc.Events;

import com.connorlinfoot.uhc.Main;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;

public class JoinWorldListener implements Listener{

    private Plugin instance = Main.getInstance();

    @EventHandler
    public void onWorldJoin(PlayerJoinEvent e){
        Player player = e.getPlayer();
        World currentWorld = player.getWorld();
        String currentWorldName = currentWorld.getName();
        String uhcWorldName = instance.getConfig().getString("World");
        if(currentWorldName.equals(uhcWorldName)){
            /* Change join message */
            e.setJoinMessage(player.getDisplayName() + " joined Ultra Hardcore!");
        }
    }

}
