/*
 * Keeps ban entries in bans.yml, shared through static fields. The file is parsed once when the
 * class loads. set reloads from disk, writes one string and saves it again. get reads only the
 * copy held in memory.
 */
package de.talsavel.lobby;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class Bans {
	public static File file = new File("plugins/LobbySystem - SpigotMC","bans.yml");

	public static FileConfiguration data;

	static{
		data = YamlConfiguration.loadConfiguration(file);
	}
	
	public static void load() {
		try {
			// On a read or parse error the trace is printed and the previous in-memory data stays
			// in use.
			data.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			e.printStackTrace();
		}
	}
	
	public static void save() {
		try {
			data.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void set(String path, String config) {
		load();
		data.set(path, config);
		save();
	}
public static String get(String config) {
		return data.getString(config);
	
	}
}
