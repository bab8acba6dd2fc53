// Stand-in for the Minecraft server: it creates the worlds, loads each plug-in through its
// plugin.yml, and turns typed player actions, one a line, into the events a server fires.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityRegainHealthEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server{
    private final File folder;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    /** Players log in to the first world unless they name another. */
    public Server(File folder, String... worldNames){
        this.folder = folder;
        for(String name : worldNames){
            worlds.put(name, new World(name, players.values()));
        }
    }

    public World getWorld(String name){
        return worlds.get(name);
    }

    /**
     * Looks up the name exactly, case included; Bukkit's getPlayer also matches without regard to
     * case and by name prefix.
     */
    public Player getPlayer(String name){
        return players.get(name);
    }

    public Command getCommand(String name){
        return commands.get(name);
    }

    public PluginManager getPluginManager(){
        return pluginManager;
    }

    /** Reads plugin.yml from the loader, creates its main class and enables it. */
    public JavaPlugin loadPlugin(ClassLoader loader) throws Exception{
        Map<String, Object> description;
        try(InputStream in = loader.getResourceAsStream("plugin.yml")){
            description = new Yaml().load(in);
        }
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        for(Map.Entry<String, Map<String, Object>> c : declared.entrySet()){
            Map<String, Object> details = c.getValue() == null ? Map.of() : c.getValue();
            commands.put(c.getKey(), new Command((String) details.getOrDefault("usage", "/<command>")));
        }
        Class<?> main = Class.forName((String) description.get("main"), true, loader);
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")), loader);
        // Enabling follows creation at once, with no onLoad call; Bukkit calls onLoad before
        // onEnable.
        plugin.onEnable();
        return plugin;
    }

    /** Carries out one typed line: an action, or "PLAYER /command args". */
    public void perform(String line){
        String[] w = line.trim().split("\\s+");
        if(w[0].equals("join") && w.length > 1){
            World world = w.length > 2 ? worlds.get(w[2]) : worlds.values().iterator().next();
            if(world == null){
                System.out.println("No world " + w[2]);
                return;
            }
            Player player = new Player(w[1]);
            players.put(w[1], player);
            player.teleport(world.getSpawnLocation());
            PlayerJoinEvent join = new PlayerJoinEvent(player, w[1] + " joined the game");
            pluginManager.callEvent(join);
            System.out.println(join.getJoinMessage());
            return;
        }
        boolean typed = w.length > 1 && w[1].startsWith("/");
        Player p = w.length > 1 ? players.get(typed ? w[0] : w[1]) : null;
        Player other = w.length > 2 ? players.get(w[2]) : null;
        if(p == null || (w[0].equals("hit") && other == null)){
            System.out.println("Unknown player or line: " + line);
        }else if(typed){
            String label = w[1].substring(1);
            Command command = commands.get(label.toLowerCase());
            if(command == null){
                p.sendMessage("Unknown command.");
            }else if(!command.getExecutor().onCommand(p, command, label, Arrays.copyOfRange(w, 2, w.length))){
                p.sendMessage(command.getUsage().replace("<command>", label));
            }
        }else{
            switch(w[0]){
                case "move" -> {
                    if(fire(new PlayerMoveEvent(p))){
                        // The move event carries no destination, unlike Bukkit's, whose event has
                        // from and to locations; the player moves only when no listener cancels
                        // it.
                        p.teleport(new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
                    }
                }
                case "break" -> fire(new BlockBreakEvent(p));
                case "place" -> fire(new BlockPlaceEvent(p));
                case "pickup" -> fire(new PlayerPickupItemEvent(p));
                case "drop" -> fire(new PlayerDropItemEvent(p));
                case "hit" -> {
                    if(fire(new EntityDamageByEntityEvent(p, other))){
                        // Every hit that goes through takes exactly one point of health, whereas
                        // damage on a server varies with the attack.
                        other.setHealth(other.getHealth() - 1);
                    }
                }
                case "heal" -> {
                    if(fire(new EntityRegainHealthEvent(p))){
                        p.setHealth(Math.min(20, p.getHealth() + 1));
                    }
                }
                case "use" -> fire(new PlayerInteractEvent(p, p.getInventory().getItem(0)));
                case "click" -> fire(new InventoryClickEvent(p, p.getOpenInventory().getItem(Integer.parseInt(w[2]))));
                case "craft" -> {
                    ItemStack result = w.length > 2 ? new ItemStack(Material.valueOf(w[2])) : null;
                    fire(new PrepareItemCraftEvent(new InventoryView(p), new CraftingInventory(result)));
                }
                case "die" -> {
                    PlayerDeathEvent death = new PlayerDeathEvent(p, w.length > 2 ? Integer.parseInt(w[2]) : 0);
                    fire(death);
                    p.setHealth(0);
                    System.out.println(p.getName() + " died and dropped " + death.getDroppedExp() + " exp");
                }
                case "respawn" -> {
                    fire(new PlayerRespawnEvent(p));
                    // Full health and food are restored after the event, but the location is left
                    // as it was, whereas a server moves the player to a respawn point.
                    p.setHealth(20);
                    p.setFoodLevel(20);
                }
                case "status" -> System.out.println(p.getName() + " at " + p.getLocation() + ", " + p.getGameMode()
                        + ", health " + p.getHealth() + ", food " + p.getFoodLevel() + ", flight " + p.getAllowFlight()
                        + ", effects " + p.getActivePotionEffects() + ", items " + p.getInventory());
                default -> System.out.println("Unknown line: " + line);
            }
        }
    }

    private boolean fire(Event event){
        pluginManager.callEvent(event);
        if(event.isCancelled()){
            System.out.println("cancelled");
        }
        return !event.isCancelled();
    }

    /** Arguments: the worlds to create, the first being where players log in. */
    public static void main(String[] args) throws Exception{
        Server server = new Server(new File("."), args.length > 0 ? args : new String[]{"world"});
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for(File jar : jars == null ? new File[0] : jars){
            server.loadPlugin(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Server.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line = in.readLine(); line != null; line = in.readLine()){
            try{
                if(!line.isBlank()){
                    server.perform(line);
                }
            }catch(RuntimeException e){
                System.out.println("Error: " + e);
            }
        }
    }
}
