/*
 * Handles the IP lookup command. For a sender holding lobby.ip, it resolves the first argument to
 * an online player and replies with that player's display name and connection host address. Any
 * sender type is accepted, including the console.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class IPCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		CommandSender p = sender;
		// The argument count is checked before the permission, so a caller who gives no arguments
		// sees the usage line whatever their permissions. Arguments after the first are ignored.
		if(args.length >= 1) {
			if(p.hasPermission("lobby.ip")) {
				String arg = args[0];
				// getPlayerExact matches only the full name, so a partial name is reported as not
				// online.
				if(Bukkit.getPlayerExact(arg) == null) {
					p.sendMessage(Config.getPREFIX() + "§7Diesen Spieler ist derzeit §cnicht §7online!");
				} else {
					Player target = Bukkit.getPlayerExact(arg);
					p.sendMessage(Config.getPREFIX() + "§a§l‣ §7The Player §a§l" + target.getDisplayName() + " §7has the IP: §7[§a§l" + target.getAddress().getAddress().getHostAddress() + "§7]");
				}
			} else {
				p.sendMessage(Config.getNO_PERMISSIONS());
			}
		} else {
			p.sendMessage(Config.getPREFIX() + "§cuse: /ip <Name>");
		}
		return true;
	}

}
