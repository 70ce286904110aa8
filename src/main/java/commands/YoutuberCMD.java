/*
 * Sends six configured lines of text to any sender, player or console alike, with no permission
 * check.
 */
package commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import utils.Config;

public class YoutuberCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The lines come from Config in fixed order, one message each.
		sender.sendMessage(Config.getYT1());
		sender.sendMessage(Config.getYT2());
		sender.sendMessage(Config.getYT3());
		sender.sendMessage(Config.getYT4());
		sender.sendMessage(Config.getYT5());
		sender.sendMessage(Config.getYT6());
		return true;
	}

}
