// Stand-in for the Bukkit API: a player and the state the plug-in reads and changes.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player extends Entity implements CommandSender{
    private final String name;
    private String displayName;
    private final List<String> messages = new ArrayList<>();
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private final Inventory inventory = new Inventory(36, "Inventory");
    private Inventory openInventory;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private int foodLevel = 20;
    private boolean allowFlight;

    public Player(String name){
        // The id comes from the name, as on a server in offline mode, so it is the same after a restart.
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
        this.displayName = name;
    }

    @Override
    public EntityType getType(){
        return EntityType.PLAYER;
    }

    public String getName(){
        return name;
    }

    public String getDisplayName(){
        return displayName;
    }

    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }

    @Override
    public void sendMessage(String message){
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    public List<String> getMessages(){
        return messages;
    }

    public GameMode getGameMode(){
        return gameMode;
    }

    public void setGameMode(GameMode gameMode){
        this.gameMode = gameMode;
    }

    public double getHealth(){
        return health;
    }

    /**
     * Stores any value; Bukkit's setHealth throws IllegalArgumentException below zero or above the
     * maximum.
     */
    public void setHealth(double health){
        this.health = health;
    }

    public int getFoodLevel(){
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel){
        this.foodLevel = foodLevel;
    }

    public boolean getAllowFlight(){
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight){
        this.allowFlight = allowFlight;
    }

    public boolean addPotionEffect(PotionEffect effect){
        effects.put(effect.type(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type){
        effects.remove(type);
    }

    public boolean hasPotionEffect(PotionEffectType type){
        return effects.containsKey(type);
    }

    public Collection<PotionEffect> getActivePotionEffects(){
        return effects.values();
    }

    public Inventory getInventory(){
        return inventory;
    }

    /**
     * Bukkit's openInventory returns the opened InventoryView; this one returns nothing.
     */
    public void openInventory(Inventory inventory){
        openInventory = inventory;
        System.out.println(name + " sees " + inventory);
    }

    /** The inventory on the player's screen: the last one opened, else their own. */
    public Inventory getOpenInventory(){
        // Returns an Inventory, where Bukkit's getOpenInventory returns an InventoryView.
        return openInventory == null ? inventory : openInventory;
    }
}
