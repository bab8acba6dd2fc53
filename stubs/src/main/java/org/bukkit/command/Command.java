// Stand-in for the Bukkit API: a command declared in plugin.yml.
package org.bukkit.command;

public class Command{
    private final String usage;
    private CommandExecutor executor;

    public Command(String usage){
        this.usage = usage;
    }

    public String getUsage(){
        return usage;
    }

    public CommandExecutor getExecutor(){
        return executor;
    }

    public void setExecutor(CommandExecutor executor){
        this.executor = executor;
    }
}
