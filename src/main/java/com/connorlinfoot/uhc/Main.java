/*
 * Starts the UHC plug-in. On enable it records itself as the shared instance, writes the default
 * config, gives the uhc command to UHCCommand and registers nine listeners with the server's
 * plug-in manager, each bound to this plug-in.
 */
package com.connorlinfoot.uhc;

import com.connorlinfoot.uhc.Events.BlockListener;
import com.connorlinfoot.uhc.Events.CompassOpen;
import com.connorlinfoot.uhc.Events.CraftingListener;
import com.connorlinfoot.uhc.Events.DamageListener;
import com.connorlinfoot.uhc.Events.JoinWorldListener;
import com.connorlinfoot.uhc.Events.OnDeathListener;
import com.connorlinfoot.uhc.Events.PlayerMoveListener;
import com.connorlinfoot.uhc.Events.RegenListener;
import com.connorlinfoot.uhc.Events.RespawnListener;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. The command and every listener read the enabled plug-in through
 * getInstance() when they are created, so it is set before any of them.
 */
public class Main extends JavaPlugin{
    private static Main instance;

    public static Main getInstance(){
        return instance;
    }

    @Override
    public void onEnable(){
        instance = this;
        // Writes config.yml into the data folder only when it is missing, so saved state such as
        // the Players Dead list survives a restart.
        saveDefaultConfig();
        // getCommand gives null when plugin.yml declares no uhc command, so that declaration must
        // exist for this line to work.
        getCommand("uhc").setExecutor(new UHCCommand());
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new BlockListener(), this);
        pm.registerEvents(new CompassOpen(), this);
        pm.registerEvents(new CraftingListener(), this);
        pm.registerEvents(new DamageListener(), this);
        pm.registerEvents(new JoinWorldListener(), this);
        pm.registerEvents(new OnDeathListener(), this);
        pm.registerEvents(new PlayerMoveListener(), this);
        pm.registerEvents(new RegenListener(), this);
        pm.registerEvents(new RespawnListener(), this);
    }
}
