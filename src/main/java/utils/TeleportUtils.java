/*
 * Keeps warps in Teleporter.yml. Save writes one warp's position, menu material and slot under its
 * name, adds the name to the teleporter list and saves the file. The configuration is static and
 * loaded once when the class loads, so readers using getCfg see saved warps without reloading.
 */
package utils;

import de.talsavel.lobby.Main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class TeleportUtils {

	public static File file = new File("plugins/LobbySystem - SpigotMC/Teleporter.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);

	public TeleportUtils(Main main) {
	}

	public void Save(String name, Material material, int slot, Location loc) {
		cfg.set(name + ".WorldName", loc.getWorld().getName());
		cfg.set(name + ".X", loc.getX());
		cfg.set(name + ".Y", loc.getY());
		cfg.set(name + ".Z", loc.getZ());
		cfg.set(name + ".Yaw", loc.getYaw());
		cfg.set(name + ".Pitch", loc.getPitch());
		cfg.set(name + ".Material", material.name());
		cfg.set(name + ".Slot", slot);
		// Adding the name only when absent keeps the list free of duplicates. Saving an existing
		// name overwrites its data in place.
		List<String> warps = cfg.getStringList("teleporter");
		if(!warps.contains(name)) {
			warps.add(name);
			cfg.set("teleporter", warps);
		}
		try {
			cfg.save(file);
		} catch (IOException e) {
			// A failed save is only printed, and the changes remain in memory.
			e.printStackTrace();
		}
	}

	public static FileConfiguration getCfg() {
		return cfg;
	}

}
