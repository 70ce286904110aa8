/*
 * Clears chat for all online players by sending each of them 100 empty lines, then broadcasts who
 * cleared it. Only senders with lobby.chatclear may run it.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class ChatClearCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("lobby.chatclear")) {
			sender.sendMessage(Config.getNO_PERMISSIONS());
			return true;
		}
		for(Player all : Bukkit.getOnlinePlayers()) {
			// 100 blank lines push earlier messages out of the visible chat area.
			for(int i = 0; i < 100; i++) {
				all.sendMessage("");
			}
		}
		Bukkit.broadcastMessage(Config.getPREFIX() + "§7Der Chat wurde von §6" + sender.getName() + " §7geleert!");
		return true;
	}

}
