package commands;

import de.talsavel.lobby.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class TpacceptCMD implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
			return true;
		}
		Player p = (Player)sender;
		
		if(args.length == 0) {
			
			// Takes the request sent to this player, so it can be accepted only once. The
			// requester is then moved to the accepting player's location, not the other way round.
			Player p2 = Main.tpa.remove(p);
			if(p2 == null) {
				p.sendMessage(Config.getPREFIX() + "§cDu hast keine Tpa Anfrage!");
				return true;
			}
			
			p2.teleport(p.getLocation());
			
			p.sendMessage(Config.getPREFIX() + "§7Spieler §2" + p2.getName() + " §7wurde zu dir §2Teleportet.");
			p2.sendMessage(Config.getPREFIX() + "§7Du wurdest zu §2" + p.getName() + " §7Teleportet.");
			
		} else {
			p.sendMessage(Config.getPREFIX() + "§7Benutze: §6/tpaccept");
		}
		
		return true;
	}
}
