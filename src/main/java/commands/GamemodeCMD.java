/*
 * Sets a player's game mode from a single-digit number, either for the sender or for a named
 * online player. Console senders, a missing permission, bad arguments and unknown targets each get
 * a message and stop early.
 */
package commands;

import de.talsavel.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class GamemodeCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("lobby.gamemode")) {
			p.sendMessage(Config.getNO_PERMISSIONS());
			return true;
		}
		GameMode mode = null;
		// The regex accepts exactly one digit, so "1" passes but "10" or "-1" does not. getByValue
		// gives null for a digit with no mode, such as 7, which then falls into the usage message
		// below.
		if((args.length == 1 || args.length == 2) && args[0].matches("\\d")) {
			mode = GameMode.getByValue(Integer.parseInt(args[0]));
		}
		if(mode == null) {
			p.sendMessage(Config.getPREFIX() + "§cuse: /gm <0|1|2|3> [Spieler]");
			return true;
		}
		Player t = p;
		// With two arguments the second names the target. With one, the sender changes their own
		// mode.
		if(args.length == 2) {
			t = Bukkit.getPlayer(args[1]);
			if(t == null) {
				p.sendMessage(Config.getPREFIX() + "§c§l‣ §7This player was not found!");
				return true;
			}
		}
		t.setGameMode(mode);
		p.sendMessage(Config.getPREFIX() + "§7Der Spielmodus von §6" + t.getName() + " §7wurde auf §6" + mode.name() + " §7gesetzt!");
		return true;
	}

}
