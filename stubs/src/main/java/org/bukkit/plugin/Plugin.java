// Stand-in for the Bukkit API: what a listener may ask of its plug-in.
package org.bukkit.plugin;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin{
    FileConfiguration getConfig();

    void saveConfig();

    Server getServer();
}
