// Stand-in for the Bukkit API: something with an id and a place in a world.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity{
    private final UUID uniqueId;
    private Location location;

    protected Entity(UUID uniqueId){
        this.uniqueId = uniqueId;
    }

    public abstract EntityType getType();

    public UUID getUniqueId(){
        return uniqueId;
    }

    public Location getLocation(){
        return location;
    }

    public World getWorld(){
        return location.world();
    }

    public boolean teleport(Location to){
        location = to;
        return true;
    }

    public boolean teleport(Entity to){
        return teleport(to.getLocation());
    }
}
