/*
 * Watches crafting previews and sends the crafter a chat line whenever the previewed result is a
 * golden apple. The recipe is not changed or blocked.
 */
package com.connorlinfoot.uhc.Events;

import com.connorlinfoot.uhc.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

public class CraftingListener implements Listener{

    private Plugin instance = Main.getInstance();

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onCrafting(PrepareItemCraftEvent event) {
        Player player = (Player) event.getView().getPlayer();
        // The result is null when the grid matches no recipe, so the null check must come before
        // getType.
        ItemStack item = event.getInventory().getResult();
        if(item != null && item.getType() == Material.GOLDEN_APPLE){
            player.sendMessage("GOLD APPLE!");
        }
    }
}
