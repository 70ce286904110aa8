/*
 * Lets staff change an online player's coins with /coins add|set|remove <player> <amount>, handing
 * the balance change to the static CoinManager methods. A base lobby.coins permission gates the
 * whole command, and each action also needs its own sub-permission. Console senders get Main's
 * console message and nothing else runs.
 */
package commands;

import de.talsavel.lobby.Main;

import manager.CoinManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class CoinsCMD extends CoinManager implements CommandExecutor {

	public static String amount;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Main.Console);
            return true;
        }
        if (cmd.getName().equalsIgnoreCase("coins")) {
            Player p = (Player) sender;
            if (!p.hasPermission("lobby.coins")) {
                p.sendMessage(Config.getNO_PERMISSIONS());
                return true;
            }
            // Fewer than three arguments all get the same usage line; a fourth argument and any
            // after it are ignored.
            if (args.length == 0) {
                p.sendMessage(Config.getPREFIX() + "§cuse: /" + label + " <add, set, remove> [Spieler] [Betrag]");
            } else if (args.length == 1) {
                p.sendMessage(Config.getPREFIX() + "§cuse: /" + label + " <add, set, remove> [Spieler] [Betrag]");
            } else if (args.length == 2) {
                p.sendMessage(Config.getPREFIX() + "§cuse: /" + label + " <add, set, remove> [Spieler] [Betrag]");
            } else {
                // The target is looked up before the action word is checked, so an unknown action
                // paired with an offline name is reported as player not found.
                Player target = Bukkit.getPlayer(args[1]);
                if (target != null) {
                    // Actions match case-insensitively, so "add", "ADD" and "Add" all work.
                    // Without the matching sub-permission the command does nothing and sends no
                    // message.
                    if (args[0].equalsIgnoreCase("Add")) {
                        if (p.hasPermission("lobby.coins.add")) {
                            int Coins = Integer.parseInt(args[2]);
                            CoinManager.addCoins(target, Coins);
                            p.sendMessage(Config.getPREFIX() + "§a" + target.getName() + " §7wurden §6§l" + Coins + " §7Coins hinzugefügt");
                        }
                    } else if (args[0].equalsIgnoreCase("Set")) {
                        if (p.hasPermission("lobby.coins.set")) {
                            int Coins = Integer.parseInt(args[2]);
                            CoinManager.setCoins(target, Coins);
                            p.sendMessage(Config.getPREFIX() + "§a" + target.getName() + " §7hat nun §6§l" + Coins + " §7Coins");
                        }
                    } else if (args[0].equalsIgnoreCase("Remove")) {
                        if (p.hasPermission("lobby.coins.remove")) {
                            int Coins = Integer.parseInt(args[2]);
                            CoinManager.removeCoins(target, Coins);
                            p.sendMessage(Config.getPREFIX() + "§a" + target.getName() + " §cwurden §6§l" + Coins + " §cCoins entfernt.");
                        }
                    } else {
                        p.sendMessage(Config.getPREFIX() + "§cuse: /" + label + " <add, set, remove> [Spieler] [Betrag]");
                    }
                } else {
                    p.sendMessage("§cThis Player not found!");
                }
            }
        }
		return true;
	}
}
