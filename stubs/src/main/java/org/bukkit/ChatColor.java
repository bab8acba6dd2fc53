// Stand-in for the Bukkit API: chat formatting, rendered as its § code.
package org.bukkit;

public enum ChatColor{
    GOLD('6'), GRAY('7'), RED('c'), BOLD('l');

    private final char code;

    ChatColor(char code){
        this.code = code;
    }

    @Override
    public String toString(){
        return "\u00a7" + code;
    }
}
