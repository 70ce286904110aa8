/*
 * Replies to a player with their current ping, read from the server's internal player object.
 * Console senders get the console message instead.
 */
package commands;

import de.talsavel.lobby.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import utils.Config;

public class PingCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
			return true;
		}
		Player p = (Player) sender;
		// The cast to CraftPlayer ties this to the 1.12 server internals named in the import.
		p.sendMessage(Config.getPREFIX() + Config.getPING() + ((CraftPlayer) p).getHandle().ping);
		return true;
	}

}
