// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
