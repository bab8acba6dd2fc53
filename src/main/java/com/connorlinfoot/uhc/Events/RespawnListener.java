/*
 * Turns a player who respawns in the configured UHC world into a spectator. It sets adventure
 * mode, adds lasting invisibility, and makes sure they hold a compass. Every compass in the
 * inventory then gets a gold bold name and a lore line. Renaming leaves the material data alone,
 * so CompassOpen still recognises the compass and opens the spectator menu.
 */
package com.connorlinfoot.uhc.Events;

import com.connorlinfoot.uhc.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RespawnListener implements Listener{

    private Plugin instance = Main.getInstance();

    @EventHandler
    public void onRespawn(PlayerRespawnEvent e){
        Player player = e.getPlayer();
        World currentWorld = player.getWorld();
        String currentWorldName = currentWorld.getName();
        String uhcWorldName = instance.getConfig().getString("World");
        // The player's world is checked as it stands when the respawn event fires. No check
        // against the dead list is made here, because any respawn in that world counts.
        if(currentWorldName.equals(uhcWorldName)){
            /* Set Players gamemode to Adventure */
            player.setGameMode(GameMode.ADVENTURE);
            player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 15));
            /* Give Player Spectator Compass */
            Inventory inv = player.getInventory();
            // A compass is added only if none is present, so repeated respawns do not stack extra
            // compasses.
            if(!inv.contains(Material.COMPASS)){
                inv.addItem(new ItemStack(Material.COMPASS));
            }
            // The loop runs over every slot, so every compass stack is renamed, including one the
            // player already had.
            for (int n = 0; n < inv.getSize(); n++) {
                ItemStack itm = inv.getItem(n);
                if (itm != null && itm.getType().equals(Material.COMPASS)) {
                    // Names & Lores Here
                    ItemMeta imeta = itm.getItemMeta();
                    imeta.setDisplayName(ChatColor.GOLD + "" + ChatColor.BOLD + "Spectator Compass!");
                    List<String> lore = new ArrayList<String>();
                    lore.add("Spectate Players Still In The Ultra Hardcore Game!");
                    imeta.setLore(lore);
                    itm.setItemMeta(imeta);
                }
            }
        }
    }

}
