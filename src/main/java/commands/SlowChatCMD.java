/*
 * Toggles the static slowed-chat flag held by SlowChatListener for any sender holding
 * lobby.slowchat.use, then reports the new state. The command takes no arguments, and any argument
 * only prints the usage line.
 */
package commands;

import listener.SlowChatListener;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import utils.Config;

public class SlowChatCMD implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender.hasPermission("lobby.slowchat.use")) {
			if(!(args.length == 0)) {
				sender.sendMessage(Config.getPREFIX() + "§cBenutze: /slowchat");
			} else {
				// Reads the current state and flips it, so successive calls alternate between
				// Normal and Slow.
				if(SlowChatListener.isSlowed()) {
					SlowChatListener.setSlowed(false);
					sender.sendMessage(Config.getPREFIX() + "§7Du hast den Chat auf Normal gestellt.");
				} else {
					SlowChatListener.setSlowed(true);
					sender.sendMessage(Config.getPREFIX() + "§7Du hast den Chat auf Slow gestellt.");
				}
			}
		} else {
			sender.sendMessage(Config.getPREFIX() + "§cDazu hast du kein Zugriff!");
		}
		return false;
	}
	
}
