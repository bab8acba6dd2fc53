/*
 * Gives dead players a way to jump between living players in the configured UHC world. Using a
 * plain compass there opens a 36-slot "Spectator Menu" with one head for each other player not on
 * the "Players Dead" config list, each named with that player's display name. When a dead player
 * in that world clicks a named item in any inventory, they are teleported to the other player
 * whose display name matches. The display name is the only link between the two handlers.
 */
package com.connorlinfoot.uhc.Events;

import com.connorlinfoot.uhc.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.Plugin;

public class CompassOpen implements Listener{

    private Plugin instance = Main.getInstance();

    @EventHandler
    public void onCompassClick(PlayerInteractEvent e){
        Player player = e.getPlayer();
        World currentWorld = player.getWorld();
        String currentWorldName = currentWorld.getName();
        String uhcWorldName = instance.getConfig().getString("World");
        if(currentWorldName.equals(uhcWorldName)){
            // "NULL" stands for an empty hand, and the check below skips it as well as an empty
            // string.
            String item = "NULL";
            if (e.hasItem()) {
                // This is the item's material data as text: the type, then the data value in
                // brackets. A compass with data 0 reads "COMPASS(0)", and a custom name or lore
                // does not change it, so the renamed compass from RespawnListener still matches.
                item = String.valueOf(e.getItem().getData());
            }
            if(!(item.equals("NULL") || item.equals(""))){
                if(item.equals("COMPASS(0)")){
                    player.sendMessage("Please select a player!");

                    // Inventory sizes must be multiples of nine, and 36 gives four rows. addItem
                    // places no heads past the 36th.
                    Integer size = 36;

                    Inventory spectator = Bukkit.createInventory(player, size, "Spectator Menu");


                    for(Player p : currentWorld.getPlayers()){
                        if(!p.getName().equals(player.getName())){
                            String playerId = String.valueOf(p.getUniqueId());
                            ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
                            if(!playersDead.contains(playerId)){
                                ItemStack invitem = new ItemStack(Material.SKULL_ITEM, 1);
                                invitem.setDurability((short) 3);
                                SkullMeta meta = (SkullMeta) invitem.getItemMeta();
                                meta.setDisplayName(p.getDisplayName());
                                invitem.setItemMeta(meta);
                                spectator.addItem(invitem);
                            }
                        }
                    }


                    player.openInventory(spectator);
                }
            }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e){
        Player player = (Player) e.getWhoClicked();
        String playerId = String.valueOf(player.getUniqueId());
        ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
        if(playersDead.contains(playerId)){
            World currentWorld = player.getWorld();
            String currentWorldName = currentWorld.getName();
            String uhcWorldName = instance.getConfig().getString("World");
            if(currentWorldName.equals(uhcWorldName)){
                ItemStack item = e.getCurrentItem();
                // Empty slots carry no name to match
                if(item == null || !item.hasItemMeta()){
                    // Returning here, before the cancel, leaves clicks on empty slots and on items
                    // without meta uncancelled.
                    return;
                }
                ItemMeta meta = item.getItemMeta();
                String name = meta.getDisplayName();
                // Cancelling stops the dead player from taking the clicked item or moving it.
                e.setCancelled(true);
                // Teleports to the other player in the world whose display name equals the clicked
                // item's display name. No match means no move.
                for(Player p : currentWorld.getPlayers()){
                    // Every match triggers a teleport, so if several players share a display name,
                    // the last one in the world's list wins.
                    if(!p.getName().equals(player.getName())){
                        if(p.getDisplayName().equals(name)){
                            player.teleport(p);
                            player.sendMessage("You are spectating " + p.getDisplayName());
                        }
                    }
                }
            }
        }
    }
}
