/*
 * Applies spectator state on every move inside the configured UHC world. Players on the "Players
 * Dead" list are kept fed, invisible and allowed to fly. Everyone else there loses invisibility
 * and flight. Since this runs on each move, the state is put back right after anything else
 * changes it.
 */
package com.connorlinfoot.uhc.Events;

import com.connorlinfoot.uhc.Main;

import java.util.ArrayList;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class PlayerMoveListener implements Listener {

    private Plugin instance = Main.getInstance();

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e){
        Player player = e.getPlayer();
        World currentWorld = player.getWorld();
        String currentWorldName = currentWorld.getName();
        String uhcWorldName = instance.getConfig().getString("World");
        if (currentWorldName.equals(uhcWorldName)) {
            ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
            String playerId = String.valueOf(player.getUniqueId());
            if(playersDead.contains(playerId)){
                // Dead
                player.setFoodLevel(20);
                // Integer.MAX_VALUE ticks makes the effect last in practice for the whole session,
                // and 15 is the amplifier.
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 15));
                player.setAllowFlight(true);
            }else{
                // This also strips invisibility that a living player got from any other source
                // while in the UHC world.
                player.removePotionEffect(PotionEffectType.INVISIBILITY);
                player.setAllowFlight(false);
            }
        }
    }
}
