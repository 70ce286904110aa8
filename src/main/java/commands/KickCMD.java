/*
 * Kicks an online player with a reason built from the remaining arguments. Before disconnecting
 * the target, it announces the kick to every online player holding lobby.kick.see. Player senders
 * need lobby.kick and cannot kick targets holding lobby.kick.ignore. Any non-player sender takes a
 * second branch that skips both checks, names the console as the kicker and also prints the
 * announcement to the console.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class KickCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("lobby.kick")) {
				// At least two arguments are needed: the target name plus at least one word of
				// reason.
				if(args.length >= 2) {
					String target = args[0];
					// getPlayer can resolve a partial name, so a name prefix may still find an
					// online player.
					Player tar = Bukkit.getPlayer(target);
					String Message = "";
					// Joins args[1] onward with a space after each word, so ["Steve","spam","ads"]
					// gives the reason "spam ads ".
					for (int i = 1; i < args.length; i++) {
						Message = Message + args[i] + " ";
					}
					if (tar != null) {
						if(!tar.hasPermission("lobby.kick.ignore")) {
							// The announcement goes out before kickPlayer, so a target who holds
							// lobby.kick.see still receives it while connected.
							for(Player p2 : Bukkit.getOnlinePlayers()) {
								if(p2.hasPermission("lobby.kick.see")) {
									p2.sendMessage("§8==========§7[§b§l" + Config.getSERVERNAME() + "§7]§8==========");
									p2.sendMessage(Config.getPREFIX() + "§c" + tar.getName() + " §7wurde vom §cNetzwerk §7gekickt");
									p2.sendMessage(Config.getPREFIX() + "§7Grund: §c" + Message);
									p2.sendMessage(Config.getPREFIX() + "§7Von: §c" + p.getName());
									p2.sendMessage("§8==========§7[§b§l" + Config.getSERVERNAME() + "§7]§8==========");
								}
							}
							tar.kickPlayer("§7Du wurdest vom §b" + Config.getSERVERNAME() + " Servernetzwerk §7gekickt" + "\n" + "§7Grund: " + Message);
							return true;
						} else {
							p.sendMessage(Config.getPREFIX() + "§cDu kannst diesen Spieler nicht kicken!");
							return true;
						}					
					} else {
						p.sendMessage(Config.getPREFIX() + "§cDiese Spieler ist nicht online!");
						return true;
					}			
				} else {
					p.sendMessage(Config.getPREFIX() + "/kick <Spieler> <Grund>");
				}
			} else {
				p.sendMessage(Config.getNO_PERMISSIONS());
			}
		} else {
			// Replies in this branch go through the server's console sender, not the original
			// sender object, so they all appear in the server console.
			ConsoleCommandSender p = Bukkit.getConsoleSender();
			if(args.length >= 2) {
				String target = args[0];
				Player tar = Bukkit.getPlayer(target);
				String Message = "";
				for (int i = 1; i < args.length; i++) {
					Message = Message + args[i] + " ";
				}
				if (tar != null) {
					for(Player p2 : Bukkit.getOnlinePlayers()) {
						if(p2.hasPermission("lobby.kick.see")) {
							p2.sendMessage("§8==========§7[§b§l" + Config.getSERVERNAME() + "§7]§8==========");
							p2.sendMessage(Config.getPREFIX() + "§c" + tar.getName() + " §7wurde vom §cNetzwerk §7gekickt");
							p2.sendMessage(Config.getPREFIX() + "§7Grund: §c" + Message);
							p2.sendMessage(Config.getPREFIX() + "§7Von: §c" + p.getName());
							p2.sendMessage("§8==========§7[§b§l" + Config.getSERVERNAME() + "§7]§8==========");
						}
					}
					// The console gets its own copy of the five-line block because it is not among
					// the online players the loop above reaches.
					p.sendMessage("§8==========§7[§b§l" + Config.getSERVERNAME() + "§7]§8==========");
					p.sendMessage(Config.getPREFIX() + "§c" + tar.getName() + "§7 wurde vom §cNetzwerk §7gekickt ");
					p.sendMessage(Config.getPREFIX() + "§7Grund: §c" + Message);
					p.sendMessage(Config.getPREFIX() + "§7Von: §c" + p.getName());
					p.sendMessage("§8==========§7[§b§l" + Config.getSERVERNAME() + "§7]§8==========");
					tar.kickPlayer("§cDu wurdest vom " + Config.getSERVERNAME() + " §cServernetzwerk "+ " gekickt" + "\n" + "§7Grund: §c" + Message);
					return true;
				} else {
					p.sendMessage(Config.getPREFIX() + "§cDiese Spieler ist nicht online!");
					return true;
				}			
			} else {
				p.sendMessage(Config.getPREFIX() + "/kick <Spieler> <Grund>");
			}
		}
		return true;
	}
	
}
