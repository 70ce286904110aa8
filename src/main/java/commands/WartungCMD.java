/*
 * Toggles a maintenance flag kept both in Main.wartung and in wartung.yml under the key
 * Wartung.wartung. CreateConfig loads the flag from the file, or creates the file with false. Each
 * toggle writes the new value through setWartung and then updates the static field. Players need
 * lobby.wartung, while non-player senders can toggle without any permission check.
 */
package commands;

import de.talsavel.lobby.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import utils.Config;

public class WartungCMD implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission("lobby.wartung")) {
				// The in-memory Main.wartung, not the file, decides the direction of the toggle.
				if (Main.wartung) {
					setWartung(false);
					Main.wartung = false;
					p.sendMessage(Config.getPREFIX() + Config.getWARTUNGOFF());
				} else {
					setWartung(true);
					Main.wartung = true;
					p.sendMessage(Config.getPREFIX() + Config.getWARTUNGON());
					// The player who switches maintenance on is kicked as well; nothing here
					// touches other online players.
					p.kickPlayer("§cDer Server ist nun im Wartungsarbeit!");
				}
			} else {
				p.sendMessage(Config.getNO_PERMISSIONS());
			}
		} else {
			if (Main.wartung) {
				setWartung(false);
				Main.wartung = false;
				sender.sendMessage(Config.getPREFIX() + Config.getWARTUNGOFF());
			} else {
				setWartung(true);
				Main.wartung = true;
				sender.sendMessage(Config.getPREFIX() + Config.getWARTUNGON());
			}
		}

		return false;
	}

	public static void CreateConfig() {
		File file = new File("plugins/LobbySystem - SpigotMC/wartung.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		if (file.exists()) {
			// An existing file that lacks the key yields false from getBoolean.
			Main.wartung = cfg.getBoolean("Wartung.wartung");
		} else {
			cfg.set("Wartung.wartung", false);
			try {
				cfg.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
			Main.wartung = false;
		}
	}

	public static void setWartung(boolean wartung) {
		File file = new File("plugins/LobbySystem - SpigotMC/wartung.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		// The file is reloaded on each call, so only Wartung.wartung is overwritten and any other
		// keys in it are saved unchanged.
		cfg.set("Wartung.wartung", wartung);
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
