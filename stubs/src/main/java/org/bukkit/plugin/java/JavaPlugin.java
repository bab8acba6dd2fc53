// Stand-in for the Bukkit API: a plug-in's main class, with its data folder and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin{
    private Server server;
    private File dataFolder;
    private ClassLoader loader;
    private FileConfiguration config;

    /** Called by the server before onEnable. */
    public void init(Server server, File dataFolder, ClassLoader loader){
        this.server = server;
        this.dataFolder = dataFolder;
        this.loader = loader;
    }

    public void onEnable(){
    }

    @Override
    public Server getServer(){
        return server;
    }

    public Command getCommand(String name){
        return server.getCommand(name);
    }

    @Override
    public FileConfiguration getConfig(){
        if(config == null){
            config = new FileConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    @Override
    public void saveConfig(){
        getConfig().save();
    }

    /** Copies the jar's config.yml into the data folder unless one is there already. */
    public void saveDefaultConfig(){
        File file = new File(dataFolder, "config.yml");
        if(!file.exists()){
            dataFolder.mkdirs();
            try(InputStream in = loader.getResourceAsStream("config.yml")){
                Files.copy(in, file.toPath());
            }catch(IOException e){
                throw new UncheckedIOException(e);
            }
        }
    }
}
