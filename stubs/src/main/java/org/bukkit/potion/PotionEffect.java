// Stand-in for the Bukkit API: a potion effect on a player.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier){
}
