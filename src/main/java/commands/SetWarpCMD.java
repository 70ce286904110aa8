/*
 * Saves the player's current location as a named warp, together with a display material and a
 * slot, by passing all four to Main.getTeleportUtils().Save. It requires a player sender holding
 * lobby.setup and exactly three arguments.
 */
package commands;

import de.talsavel.lobby.Main;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class SetWarpCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
			return true;
		}
		if(sender.hasPermission("lobby.setup")) {
			Player p = (Player) sender;
			if(args.length == 3) {
				String name = args[0];
				Material material = null;
				int slot = 0;
				
				try {
					// The material name is upper-cased first, so "diamond" becomes DIAMOND. An
					// unknown name makes valueOf throw, which ends the command with an error
					// reply.
					material = Material.valueOf(args[1].toUpperCase());
				} catch (Exception e) {
					p.sendMessage(Config.getPREFIX() + "§c" + args[1].toUpperCase() + " ist kein gültiges Material.");
					return true;
				}
				try {
					// The slot only has to parse as an int. No range check happens here, so
					// negative or very large values go straight to Save.
					slot = Integer.parseInt(args[2]);
				} catch (Exception e) {
					p.sendMessage(Config.getPREFIX() + "§c<Slots> muss eine Zahl sein!");
					return true;
				}
				
				Main.getTeleportUtils().Save(name, material, slot, p.getLocation());
				p.sendMessage(Config.getPREFIX() + "§aDu hast erfolgreich die Location gesetzt.");
			} else {
				p.sendMessage(Config.getPREFIX() + "§cuse /setwarp <Name> <Material> <Slot>");
			}
		} else {
			sender.sendMessage(Config.getNO_PERMISSIONS());
		}
		return true;
	}

}
