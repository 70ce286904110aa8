/*
 * Sends a private message from one player to another online player. It records each as the other's
 * last conversation partner in a static map keyed by player UUID. The map is exposed through
 * getReplay so other code can look up whom to answer. Each new message overwrites both players'
 * entries.
 */
package commands;

import com.google.common.collect.Maps;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class MsgCMD implements CommandExecutor {

	/**
	 * Static, so one map is shared across all instances for the plugin's lifetime, and nothing in
	 * this class removes entries.
	 */
	private static HashMap<UUID, UUID> replay = Maps.newHashMap();
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage("§cDu musst ein Spieler sein!");
		} else {
			Player p = (Player) sender;
			if(args.length >= 2) {
				Player p2 = Bukkit.getPlayer(args[0]);
				if(p2 != null) {
					StringBuilder stringBuilder = new StringBuilder();
					// Joins the words from args[1] onward, with a trailing space after each.
					for(int i = 1; i < args.length; i++) {
						stringBuilder.append(args[i]).append(" ");
					}
					
					p.sendMessage(Config.getPREFIX() + "§8[§7mir §a➡ §2" + p2.getName() + "§8] §f" + stringBuilder.toString());
					p2.sendMessage(Config.getPREFIX() + "§8[§7" + p.getName() + " §a➡ mir §8] §f" + stringBuilder.toString());
					
					// Both directions are stored, so either party can answer the other, even if
					// the recipient never sent a message themselves.
					getReplay().put(p.getUniqueId(), p2.getUniqueId());
					getReplay().put(p2.getUniqueId(), p.getUniqueId());
				} else {
					p.sendMessage(Config.getPREFIX() + "§c§l‣ §7This player was not found!");
				}
			} else {
				p.sendMessage(Config.getPREFIX() + "§cBenutze: /msg <name> <messager>");
			}
		}
		return true;
	}

	public static HashMap<UUID, UUID> getReplay() {
		return replay;
	}

}
