// Stand-in for the Bukkit API: a world: the players in it and the items dropped there.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class World{
    private final String name;
    private final Collection<Player> online;
    private final List<ItemStack> dropped = new ArrayList<>();

    public World(String name, Collection<Player> online){
        this.name = name;
        this.online = online;
    }

    public String getName(){
        return name;
    }

    public List<Player> getPlayers(){
        List<Player> here = new ArrayList<>();
        for(Player p : online){
            if(p.getWorld() == this){
                here.add(p);
            }
        }
        return here;
    }

    public Location getSpawnLocation(){
        // Every world spawns at 0, 64, 0 in this stub; in Bukkit each world has its own spawn.
        return new Location(this, 0, 64, 0);
    }

    public void dropItem(Location location, ItemStack item){
        dropped.add(item);
        System.out.println("Dropped at " + location + ": " + item);
    }

    public List<ItemStack> getDroppedItems(){
        return dropped;
    }
}
