/*
 * Handles the "uhc" command. It sends a player who is not on the "Players Dead" list to the
 * configured world's spawn, tells the players there, and switches the player to survival. A player
 * who is already listed is only told that they died. The dead list that OnDeathListener fills is
 * what stops a second entry.
 */
package com.connorlinfoot.uhc;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class UHCCommand implements CommandExecutor{
    private Plugin instance = Main.getInstance();

    /**
     * Returns false only for senders that are not players, and Bukkit then shows the command's
     * usage text. Every other path, including a label that does not match, returns true.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
        if(label.equalsIgnoreCase("uhc") || label.equalsIgnoreCase("uhc")){
            if(!(sender instanceof Player)){
                return false;
            }
            Player player = (Player) sender;
            ArrayList playersDead = (ArrayList) instance.getConfig().getList("Players Dead");
            String playerId = String.valueOf(player.getUniqueId());
            if(!playersDead.contains(playerId)){
                // Not Dead
                /* Teleport player to world */
                World world = instance.getServer().getWorld(instance.getConfig().getString("World"));
                // The world is looked up by the name in the "World" config entry.
                player.teleport(world.getSpawnLocation());
                for(Player p : world.getPlayers()){
                    p.sendMessage(ChatColor.GRAY + player.getDisplayName() + " has joined Ultra Hardcore!");
                }
                /* Set player to Survival */
                player.setGameMode(GameMode.SURVIVAL);
                /* Inform player of joining */
                player.sendMessage(ChatColor.GRAY + "You have joined");
                player.sendMessage(ChatColor.GRAY + "Ultra Hardcore!");
                player.sendMessage(ChatColor.GRAY + "Have Fun!");
            }else{
                // Dead
                player.sendMessage(ChatColor.RED + "You have already played Ultra Hardcore and you died!");
            }
        }

        // Returning true tells Bukkit the command was handled, so no usage text is shown.
        return true;
    }
}
