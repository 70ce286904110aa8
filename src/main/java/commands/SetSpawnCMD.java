/*
 * Saves the sending player's current position, facing and world name to SpawnTP.yml as the lobby
 * spawn. LobbyCMD.getSpawn reads it back under the same keys. Running it needs lobby.setspawn, and
 * console senders are turned away.
 */
package commands;

import de.talsavel.lobby.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import utils.Config;

public class SetSpawnCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("lobby.setspawn")) {
			p.sendMessage(Config.getNO_PERMISSIONS());
			return true;
		}
		File file = new File("plugins/LobbySystem - SpigotMC", "SpawnTP.yml");
		// Loading the existing file first keeps any other keys it holds. A missing file yields an
		// empty configuration.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		Location loc = p.getLocation();
		cfg.set("X", loc.getX());
		cfg.set("Y", loc.getY());
		cfg.set("Z", loc.getZ());
		cfg.set("Yaw", loc.getYaw());
		cfg.set("Pitch", loc.getPitch());
		cfg.set("Worldname", loc.getWorld().getName());
		try {
			// If saving fails, the stack trace is printed and the player gets no confirmation.
			cfg.save(file);
			p.sendMessage(Config.getPREFIX() + Config.getSETSPAWN());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}

}
