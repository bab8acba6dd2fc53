/*
 * Runs the UHC response to a death in the configured world. Each other player in that world who is
 * not on the "Players Dead" list gets a notice and a reward. The dying player's skull drops where
 * they died, no experience drops, and the dying player's UUID string is appended to "Players Dead"
 * and saved to disk. Other listeners read that list to treat the player as a spectator.
 */
package com.connorlinfoot.uhc.Events;

import com.connorlinfoot.uhc.Main;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

public class OnDeathListener implements Listener{

    private Plugin instance = Main.getInstance();

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        /* Get dying player */
        Player player = e.getEntity();
        String playerId = String.valueOf(player.getUniqueId());
        /* Get name of world */
        World currentWorld = player.getWorld();
        String currentWorldName = currentWorld.getName();
        String uhcWorldName = instance.getConfig().getString("World");
        if(currentWorldName.equals(uhcWorldName)){
            // In UHC
            for(Player p : currentWorld.getPlayers()){
                // Players are matched by name, so the dying player never rewards themselves.
                if(!p.getName().equals(player.getName())){
                    String id = String.valueOf(p.getUniqueId());
                    /* Grab List of players dead */
                    ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
                    if(!playersDead.contains(id)){
                        // List does not contain player
                        p.sendMessage(ChatColor.GRAY + player.getDisplayName() + " has died!");
                        /* Regenerate Half a heart */
                        Double health = p.getHealth();
                        // A survivor at 12.0 health goes to 13.0, which is half a heart. At 19.5
                        // or above the test fails, so they get a gold block instead and their
                        // health is left as it is.
                        if(health <= 19){
                            Double newhealth = health + 1;
                            p.setHealth(newhealth);
                            p.sendMessage("You have regenerated half a heart!");
                        }else{
                            ItemStack item = new ItemStack(Material.GOLD_BLOCK);
                            Inventory inv = p.getInventory();
                            inv.addItem(item);
                            p.sendMessage("You have been given 1 gold block!");
                        }
                    }
                }
            }
            /* Remove exp that would normaly be dropped */
            e.setDroppedExp(0);
            /* Drop players skull at death */
            Location playerLoc = player.getLocation();
            ItemStack item = playerSkullForName(player.getName());
            currentWorld.dropItem(playerLoc, item);
            /* Add currentPlayer to dead players */
            ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
            playersDead.add(playerId);
            instance.getConfig().set("Players Dead", playersDead);
            instance.saveConfig();
        }
    }

    /**
     * Returns one skull item whose owner is set by player name, so it shows that player's head.
     */
    private ItemStack playerSkullForName(String name){
        ItemStack is = new ItemStack(Material.SKULL_ITEM,1);
        is.setDurability((short) 3);
        SkullMeta meta = (SkullMeta) is.getItemMeta();
        meta.setOwner(name);
        is.setItemMeta(meta);
        return is;
    }

}
