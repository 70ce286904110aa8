// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): players and the console.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String permission);

	boolean isOp();

	String getName();
}
