package com.connorlinfoot.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in as the server stand-in loads it from plugin.yml, with the worlds "world" and "uhc". */
class UHCTest{
    @TempDir
    File folder;
    Server server;

    @BeforeEach
    void start() throws Exception{
        server = new Server(folder, "world", "uhc");
        server.loadPlugin(getClass().getClassLoader());
    }

    Player join(String name, String world){
        server.perform("join " + name + " " + world);
        return server.getPlayer(name);
    }

    Player dead(String name, String world){
        Player player = join(name, world);
        ((List<Object>) Main.getInstance().getConfig().getList("Players Dead")).add(player.getUniqueId().toString());
        return player;
    }

    @Test
    void uhcSendsTheLivingToTheGameAndRefusesTheDead(){
        assertTrue(new File(folder, "plugins/UHC/config.yml").exists());
        Player bob = join("bob", "uhc");
        Player alice = join("alice", "world");
        alice.setGameMode(GameMode.ADVENTURE);
        server.perform("alice /uhc");
        assertEquals(server.getWorld("uhc").getSpawnLocation(), alice.getLocation());
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(List.of("\u00a77alice has joined Ultra Hardcore!", "\u00a77You have joined", "\u00a77Ultra Hardcore!", "\u00a77Have Fun!"), alice.getMessages());
        assertEquals(List.of("\u00a77alice has joined Ultra Hardcore!"), bob.getMessages());

        Player carol = dead("carol", "world");
        server.perform("carol /uhc");
        assertEquals(server.getWorld("world"), carol.getWorld());
        assertEquals(List.of("\u00a7cYou have already played Ultra Hardcore and you died!"), carol.getMessages());
    }
}
