/*
 * Turns '&' color codes into the game's color codes.
 */
package utils;

import org.bukkit.ChatColor;

public class ColorHelper {

    public static String colorize(String string) { return ChatColor.translateAlternateColorCodes('&', string); }

}
