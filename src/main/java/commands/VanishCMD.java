/*
 * Toggles vanish for the sender or, with one argument, for a named online player. Membership in
 * Main.Vanish holds the state and decides which way each toggle goes. Entering vanish hides the
 * player from online players who lack lobby.vanish, and leaving it shows them to everyone online.
 * Both the target and the issuing player are told the new state.
 */
package commands;

import de.talsavel.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class VanishCMD implements CommandExecutor {

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("Vanish")) {
			Player p = (Player) sender;

			if (!p.hasPermission("lobby.vanish")) {
				p.sendMessage(Config.getNO_PERMISSIONS());
				return true;
			}

			if (args.length == 0) {

				// Absent from Main.Vanish means add and hide; present means remove and show.
				if (!Main.Vanish.contains(p)) {
					Main.Vanish.add(p);
					p.sendMessage(Config.getPREFIX() + "§aDu bist nun im Vanish.");
					for (Player all : Bukkit.getOnlinePlayers()) {
						// Players who hold lobby.vanish themselves are skipped and keep seeing the
						// vanished player.
						if (!all.hasPermission("lobby.vanish")) {
							all.hidePlayer(p);
						}

					}

					return false;
				}

				Main.Vanish.remove(p);
				p.sendMessage(Config.getPREFIX() + "§cDu bist nun nicht mehr im Vanish.");
				for (Player all : Bukkit.getOnlinePlayers()) {
					// Shows the player to everyone online with no permission check, which undoes
					// any earlier hide.
					all.showPlayer(p);
				}

				return false;

			} else if (args.length == 1) {
				// Bukkit.getPlayer only finds online players; a null result leads to the
				// Main.nofind message.
				Player target = Bukkit.getPlayer(args[0]);

				if (target != null) {

					if (!Main.Vanish.contains(target)) {
						Main.Vanish.add(target);
						target.sendMessage(Config.getPREFIX() + "§aDu bist nun im Vanish.");
						p.sendMessage(
								Config.getPREFIX() + "§a" + target.getName() + " §7ist nun im Vanish.");
						for (Player all : Bukkit.getOnlinePlayers()) {
							if (!all.hasPermission("lobby.vanish")) {
								all.hidePlayer(target);
							}
						}

						return false;
					}

					Main.Vanish.remove(target);
					target.sendMessage(Config.getPREFIX() + "§cDu bist nun nicht mehr im Vanish.");
					p.sendMessage(Config.getPREFIX() + "§a" + target.getName()
							+ " §7ist nun nicht mehr im Vanish.");
					for (Player all : Bukkit.getOnlinePlayers()) {
						all.showPlayer(target);
					}

					return false;
				} else {
					p.sendMessage(Main.nofind);
				}
			} else {
				// Two or more arguments end here, with the usage line built from the alias that
				// was typed.
				p.sendMessage(Config.getPREFIX() + "§cuse /" + label + " [Spieler]");
			}

		}

		return false;
	}

}
