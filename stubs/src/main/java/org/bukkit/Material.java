// Stand-in for the Bukkit API: the item types the plug-in names.
package org.bukkit;

public enum Material{
    COMPASS, GOLD_BLOCK, GOLDEN_APPLE, SKULL_ITEM
}
