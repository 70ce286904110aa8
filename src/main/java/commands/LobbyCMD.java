/*
 * Teleports the sending player to the lobby spawn stored in SpawnTP.yml, or tells them none is
 * set. getSpawn is static and also used by SpawnTPRespawn, and it reads the file fresh on each
 * call, so a new spawn applies at once.
 */
package commands;

import de.talsavel.lobby.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import utils.Config;

public class LobbyCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
			return true;
		}
		Player p = (Player) sender;
		Location spawn = getSpawn();
		if(spawn == null) {
			p.sendMessage(Config.getPREFIX() + Config.getNOSPAWN());
			return true;
		}
		p.teleport(spawn);
		return true;
	}

	/**
	 * The spawn SetSpawnCMD wrote to SpawnTP.yml, or null while none is set.
	 */
	public static Location getSpawn() {
		// This is the same folder and file name that SetSpawnCMD writes, so changing one path
		// means changing both.
		File file = new File("plugins/LobbySystem - SpigotMC", "SpawnTP.yml");
		if(!file.exists()) {
			return null;
		}
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Keys absent from the file read as 0 through getDouble. Yaw and Pitch are stored as
		// doubles and narrowed back to float here.
		return new Location(Bukkit.getWorld(cfg.getString("Worldname")), cfg.getDouble("X"), cfg.getDouble("Y"), cfg.getDouble("Z"), (float) cfg.getDouble("Yaw"), (float) cfg.getDouble("Pitch"));
	}

}
