/*
 * Records a teleport request from the sending player to a named online player in the shared
 * Main.tpa map and tells both sides about it. The map is keyed by the target and holds the
 * requester as its value.
 */
package commands;

import de.talsavel.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class TpaCMD implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
			return true;
		}
		Player p = (Player)sender;
		
		if(args.length == 1) {
			
			try {
				
				// If no online player matches, p2 is null, so p2.sendMessage throws at the latest
				// and the catch replies with the not-found message.
				Player p2 = Bukkit.getPlayer(args[0]);
				
				// Keying by the target lets the accept command find the request from the accepting
				// player alone.
				Main.tpa.put(p2, p);
				
				p2.sendMessage(Config.getPREFIX() + "§2" + p.getName() + " §7hat dir einen Tpa Anfrage gesendet!");
				p2.sendMessage(Config.getPREFIX() + "§7Nehme die Anfrage mit §6/tpaccept §7an");
				p.sendMessage(Config.getPREFIX() + "§7Tpa Anfrage an: §b" + p2.getName() + " §7gesendet!");
				
			} catch (Exception e) {
				p.sendMessage(Config.getPREFIX() + "§c§l‣ §7This player was not found!");
			}
			
		} else {
			p.sendMessage(Config.getPREFIX() + "§7Benutze: §6/tpa <Name>");
		}
		
		return true;
	}

}
