package com.connorlinfoot.uhc.Events;

import com.connorlinfoot.uhc.Main;

import java.util.ArrayList;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.plugin.Plugin;

/**
 * Stops players on the dead list from changing the configured UHC world. Block break, block place,
 * item pickup and item drop are all cancelled for them there. Living players, and anyone in
 * another world, are not affected.
 */
public class BlockListener implements Listener {

    private Plugin instance = Main.getInstance();

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e){
        /* Get player */
        Player player = e.getPlayer();
        /* Get player current world */
        World currentWorld = player.getWorld();
        // The world must match the "World" config value exactly, case included.
        String currentWorldName = currentWorld.getName();
        /* Get UHC world */
        String uhcWorldName = instance.getConfig().getString("World");
        /* Check if player is in UHC world */
        if (currentWorldName.equals(uhcWorldName)) {
            /* Get dead players */
            ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
            // Dead entries are UUID strings, so the id is compared as a String; a UUID object
            // would never match.
            String playerId = String.valueOf(player.getUniqueId());
            if(playersDead.contains(playerId)){
                //Player is Dead
                e.setCancelled(true);
            }
        }
    }

    /**
     * Same rule as onBlockBreak, applied to placing blocks.
     */
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent e){
        /* Get player */
        Player player = e.getPlayer();
        /* Get player current world */
        World currentWorld = player.getWorld();
        String currentWorldName = currentWorld.getName();
        /* Get UHC world */
        String uhcWorldName = instance.getConfig().getString("World");
        /* Check if player is in UHC world */
        if (currentWorldName.equals(uhcWorldName)) {
            /* Get dead players */
            ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
            String playerId = String.valueOf(player.getUniqueId());
            if(playersDead.contains(playerId)){
                //Player is Dead
                e.setCancelled(true);
            }
        }
    }

    /**
     * Cancelled pickups stop dead spectators collecting items lying in the world.
     */
    @EventHandler
    public void onItemPickup(PlayerPickupItemEvent e){
        /* Get player */
        Player player = e.getPlayer();
        /* Get player current world */
        World currentWorld = player.getWorld();
        String currentWorldName = currentWorld.getName();
        /* Get UHC world */
        String uhcWorldName = instance.getConfig().getString("World");
        /* Check if player is in UHC world */
        if (currentWorldName.equals(uhcWorldName)) {
            /* Get dead players */
            ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
            String playerId = String.valueOf(player.getUniqueId());
            if(playersDead.contains(playerId)){
                //Player is Dead
                e.setCancelled(true);
            }
        }
    }

    /**
     * Cancelled drops stop dead spectators putting items into play.
     */
    @EventHandler
    public void onItemDrop(PlayerDropItemEvent e){
        /* Get player */
        Player player = e.getPlayer();
        /* Get player current world */
        World currentWorld = player.getWorld();
        String currentWorldName = currentWorld.getName();
        /* Get UHC world */
        String uhcWorldName = instance.getConfig().getString("World");
        /* Check if player is in UHC world */
        if (currentWorldName.equals(uhcWorldName)) {
            /* Get dead players */
            ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
            String playerId = String.valueOf(player.getUniqueId());
            if(playersDead.contains(playerId)){
                //Player is Dead
                e.setCancelled(true);
            }
        }
    }

}
