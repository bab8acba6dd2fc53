/*
 * Tests the plug-in end to end. Each test gets a fresh Server over a new temporary folder and
 * loads the plug-in into it. Players log in by name, and the test then drives them either through
 * typed lines or by firing events straight at the plug-in manager. A player counts as dead when
 * their id is in the config's Players Dead list, which dead() appends to directly. The assertions
 * read back chat messages, locations, inventories, game modes and whether an event was cancelled.
 */
package com.connorlinfoot.uhc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs the plug-in as the server stand-in loads it from plugin.yml, with the worlds "world" and "uhc". */
class UHCTest{
    /**
     * JUnit makes a new empty folder for each test, so config.yml and its Players Dead list start
     * fresh each time.
     */
    @TempDir
    File folder;
    Server server;

    @BeforeEach
    void start() throws Exception{
        server = new Server(folder, "world", "uhc");
        // The test class path supplies plugin.yml, so the main class and the uhc command come from
        // the plug-in's own descriptor.
        server.loadPlugin(getClass().getClassLoader());
    }

    Player join(String name, String world){
        // The join line teleports the player to that world's spawn and fires PlayerJoinEvent
        // before the Player is returned.
        server.perform("join " + name + " " + world);
        return server.getPlayer(name);
    }

    Player dead(String name, String world){
        Player player = join(name, world);
        ((List<Object>) Main.getInstance().getConfig().getList("Players Dead")).add(player.getUniqueId().toString());
        return player;
    }

    <E extends Event> E call(E event){
        // This goes straight to the plug-in manager and bypasses perform, so the server applies
        // none of the event's effects; the caller inspects the returned event itself.
        server.getPluginManager().callEvent(event);
        return event;
    }

    @Test
    void uhcSendsTheLivingToTheGameAndRefusesTheDead(){
        // saveDefaultConfig in onEnable must have written this file before any player joins.
        assertTrue(new File(folder, "plugins/UHC/config.yml").exists());
        Player bob = join("bob", "uhc");
        Player alice = join("alice", "world");
        // alice starts in ADVENTURE so the test can see /uhc switch her to SURVIVAL.
        alice.setGameMode(GameMode.ADVENTURE);
        server.perform("alice /uhc");
        assertEquals(server.getWorld("uhc").getSpawnLocation(), alice.getLocation());
        assertEquals(GameMode.SURVIVAL, alice.getGameMode());
        assertEquals(List.of("§7alice has joined Ultra Hardcore!", "§7You have joined", "§7Ultra Hardcore!", "§7Have Fun!"), alice.getMessages());
        // bob, already in uhc, gets only the first line, so the three welcome lines go to the
        // sender alone.
        assertEquals(List.of("§7alice has joined Ultra Hardcore!"), bob.getMessages());

        Player carol = dead("carol", "world");
        server.perform("carol /uhc");
        // A dead player who types /uhc stays in the world they were in.
        assertEquals(server.getWorld("world"), carol.getWorld());
        assertEquals(List.of("§cYou have already played Ultra Hardcore and you died!"), carol.getMessages());
    }

    @Test
    void deadPlayersCannotChangeTheUhcWorld(){
        for(Player p : List.of(dead("alice", "uhc"), join("bob", "uhc"), dead("carol", "world"))){
            for(Event e : List.of(new BlockBreakEvent(p), new BlockPlaceEvent(p), new PlayerPickupItemEvent(p), new PlayerDropItemEvent(p))){
                // Only alice, who is both dead and in uhc, has her events cancelled; carol is dead
                // but in "world", and bob is alive.
                assertEquals(p.getName().equals("alice"), call(e).isCancelled());
            }
        }
    }

    @Test
    void spectatorCompassListsTheLivingAndTakesTheDeadToThem(){
        Player alice = dead("alice", "uhc");
        Player bob = join("bob", "uhc");
        bob.setDisplayName("§cBob");
        dead("carol", "uhc");
        // alice holds nothing and bob holds a gold block, so neither use opens a menu and each
        // open inventory is still the player's own.
        server.perform("use alice");
        bob.getInventory().addItem(new ItemStack(Material.GOLD_BLOCK));
        server.perform("use bob");
        assertEquals(alice.getInventory(), alice.getOpenInventory());
        assertEquals(bob.getInventory(), bob.getOpenInventory());

        alice.getInventory().addItem(new ItemStack(Material.COMPASS));
        server.perform("use alice");
        Inventory menu = alice.getOpenInventory();
        assertEquals("Spectator Menu", menu.getTitle());
        assertEquals("§cBob", menu.getItem(0).getItemMeta().getDisplayName());
        // carol is dead, so the only entry is the living bob, in slot 0.
        assertNull(menu.getItem(1));
        server.perform("move bob 5 64 5");
        // Clicking the empty slot passes a null item and must leave alice at the uhc spawn, where
        // she joined.
        server.perform("click alice 1");
        Location spawn = server.getWorld("uhc").getSpawnLocation();
        assertEquals(spawn, alice.getLocation());
        server.perform("click alice 0");
        assertEquals(bob.getLocation(), alice.getLocation());
        assertEquals("You are spectating §cBob", alice.getMessages().get(alice.getMessages().size() - 1));
        Player dave = join("dave", "uhc");
        // dave is alive, so clicking the same entry does not move him.
        call(new InventoryClickEvent(dave, menu.getItem(0)));
        assertEquals(spawn, dave.getLocation());
    }

    @Test
    void onlyAGoldenAppleCraftIsAnnounced(){
        Player alice = join("alice", "world");
        server.perform("craft alice GOLDEN_APPLE");
        server.perform("craft alice COMPASS");
        // A craft with no result fires a null result, which must neither throw nor be announced.
        server.perform("craft alice");
        assertEquals(List.of("GOLD APPLE!"), alice.getMessages());
    }

    @Test
    void deadPlayersNeitherTakeNorDealDamageInAnyWorld(){
        Player dead = dead("alice", "world");
        Player bob = join("bob", "world");
        assertTrue(call(new EntityDamageByEntityEvent(bob, dead)).isCancelled() && call(new EntityDamageByEntityEvent(dead, bob)).isCancelled());
        Player carol = join("carol", "world");
        // Between two living players the hit goes through and the server takes one point: 20 - 1 =
        // 19.
        server.perform("hit bob carol");
        assertEquals(19, carol.getHealth());
    }

    @Test
    void joiningTheUhcWorldChangesTheJoinMessage(){
        // The join message is replaced only in uhc; elsewhere the event keeps the message it was
        // given.
        assertEquals("alice joined Ultra Hardcore!", call(new PlayerJoinEvent(join("alice", "uhc"), "default")).getJoinMessage());
        assertEquals("default", call(new PlayerJoinEvent(join("bob", "world"), "default")).getJoinMessage());
    }

    @Test
    void deathInUhcRewardsTheLivingAndIsSaved() throws Exception{
        Player alice = join("alice", "uhc");
        Player bob = join("bob", "uhc");
        Player carol = join("carol", "uhc");
        Player dave = dead("dave", "uhc");
        bob.setHealth(19);
        // A death in uhc clears the dropped exp: 10 becomes 0.
        assertEquals(0, call(new PlayerDeathEvent(alice, 10)).getDroppedExp());
        // bob, below full health at 19, is healed to 20, while carol, at a full 20, is given a
        // gold block in slot 0 instead.
        assertEquals(20, bob.getHealth());
        assertEquals(List.of("§7alice has died!", "You have regenerated half a heart!"), bob.getMessages());
        assertEquals(List.of("§7alice has died!", "You have been given 1 gold block!"), carol.getMessages());
        assertEquals(Material.GOLD_BLOCK, carol.getInventory().getItem(0).getType());
        // The already dead dave is told nothing.
        assertTrue(dave.getMessages().isEmpty());
        // The first item dropped in uhc is a skull with alice as its owner.
        SkullMeta head = (SkullMeta) server.getWorld("uhc").getDroppedItems().get(0).getItemMeta();
        assertEquals("alice", head.getOwner());
        // Outside uhc the exp is kept.
        assertEquals(10, call(new PlayerDeathEvent(join("erin", "world"), 10)).getDroppedExp());

        // Starting again builds a new Server and plug-in over the same folder, so the list is read
        // back from config.yml: dave, added by hand, then alice, added by the death.
        start();
        assertEquals(List.of(dave.getUniqueId().toString(), alice.getUniqueId().toString()), Main.getInstance().getConfig().getList("Players Dead"));
    }

    @Test
    void movingInUhcKeepsTheDeadSpectatingAndTheLivingVisible(){
        Player alice = dead("alice", "uhc");
        Player bob = join("bob", "uhc");
        alice.setFoodLevel(5);
        bob.setAllowFlight(true);
        bob.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100, 0));
        server.perform("move alice 1 64 1");
        server.perform("move bob 1 64 1");
        // After a move, the dead alice is fed to 20, made invisible and allowed to fly, while the
        // living bob loses the invisibility and flight set on him.
        assertTrue(alice.getFoodLevel() == 20 && alice.hasPotionEffect(PotionEffectType.INVISIBILITY) && alice.getAllowFlight());
        assertFalse(bob.hasPotionEffect(PotionEffectType.INVISIBILITY) || bob.getAllowFlight());
    }

    @Test
    void livingPlayersInUhcDoNotRegainHealth(){
        assertTrue(call(new EntityRegainHealthEvent(join("alice", "uhc"))).isCancelled());
        // Only a living player in uhc is refused health; a dead one in uhc and a living one
        // elsewhere are not.
        assertFalse(call(new EntityRegainHealthEvent(dead("bob", "uhc"))).isCancelled()
                || call(new EntityRegainHealthEvent(join("carol", "world"))).isCancelled());
    }

    @Test
    void respawnInUhcMakesASpectatorWithOneCompass(){
        Player alice = join("alice", "uhc");
        server.perform("respawn alice");
        // A second respawn must still leave exactly one compass, in slot 0, with slot 1 empty.
        server.perform("respawn alice");
        assertTrue(alice.getGameMode() == GameMode.ADVENTURE && alice.hasPotionEffect(PotionEffectType.INVISIBILITY));
        ItemMeta meta = alice.getInventory().getItem(0).getItemMeta();
        assertEquals("§6§lSpectator Compass!", meta.getDisplayName());
        assertEquals(List.of("Spectate Players Still In The Ultra Hardcore Game!"), meta.getLore());
        assertNull(alice.getInventory().getItem(1));
        Player bob = join("bob", "world");
        // A respawn outside uhc leaves the player in SURVIVAL with an empty inventory.
        server.perform("respawn bob");
        assertTrue(bob.getGameMode() == GameMode.SURVIVAL && bob.getInventory().getItem(0) == null);
    }
}
