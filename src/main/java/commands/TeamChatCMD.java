/*
 * Broadcasts a player's message to every online player holding lobby.teamchat.use, the same
 * permission needed to send one. Console senders are refused, and a player who gives no text gets
 * the usage hint instead.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class TeamChatCMD implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Config.getPREFIX() + "§cDu musst ein Spieler sein!");
			return false;
		}
		Player p = (Player)sender;
		if(p.hasPermission("lobby.teamchat.use")) {
			if(args.length >= 1) {
				// Joins all arguments with a space after each one, so the arguments "hi" and "all"
				// become "hi all " with a trailing space.
				StringBuilder stringBuilder = new StringBuilder();
		        for (String arg : args)
		            stringBuilder.append(arg).append(" ");
		        sendTeamChat(p.getName(), stringBuilder.toString(), "lobby.teamchat.use");
				return false;
			}
			p.sendMessage(Config.getPREFIX() + "§cBenutze /tc <message>");
		} else {
			p.sendMessage(Config.getPREFIX() + "§cDazu hast du kein Zugriff!");
		}
		return false;
	}
	
	 private void sendTeamChat(String fromName, String message, String perm)
	  {
	    Bukkit.getOnlinePlayers().forEach(players -> {
	      if (players.hasPermission(perm)) {
	           // '&' is turned into '§' so senders can type colour codes, and the sender sees the
	           // line too because they hold the permission.
	           players.sendMessage("§c§lTeamChat §7➡ " +  "§8[§c" + fromName + "§8] §f" + message.replace('&', '§'));
	     }
	    });
	  }

}
