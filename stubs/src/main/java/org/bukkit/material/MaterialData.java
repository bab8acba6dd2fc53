// Stand-in for the Bukkit API: an item type with its data value, rendered TYPE(data).
package org.bukkit.material;

import org.bukkit.Material;

public record MaterialData(Material type, byte data){
    @Override
    public String toString(){
        return type + "(" + data + ")";
    }
}
