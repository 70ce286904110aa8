/*
 * Lets a player holding lobby.motd set a new message of the day. The arguments are joined and '&'
 * colour codes are translated. The result is stored in Main.motd for immediate use and written
 * under the key Motd in motd.yml at the fixed plugin path.
 */
package commands;

import de.talsavel.lobby.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import utils.Config;

public class SetMotdCMD implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("lobby.motd")) {
				if(args.length >= 1) {
					
					String motd = "";
					// Each argument is preceded by a space, so ["&aHello","World"] becomes "
					// &aHello World", and that leading space is kept in the stored text.
					for(int i = 0; i < args.length; i++) {
						motd = motd + " " + args[i];
					}
					
					String motd2 = ChatColor.translateAlternateColorCodes('&', motd);
					Main.motd = motd2;
					File file = new File("plugins/LobbySystem - SpigotMC/motd.yml");
					// Loads the existing file first, so any other keys in it survive the save.
					YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
					cfg.set("Motd", motd2);
					
					// An IOException is caught and ignored. Main.motd is already updated and the
					// success message is still sent even if the file was not written.
					try {
						cfg.save(file);
					} catch (IOException e) {
						
					}
					
					p.sendMessage(Config.getPREFIX() + "§a§l‣ §aYour new motd is: §6§l" + motd2);
					return false;
				} else {
					p.sendMessage(Config.getPREFIX() + "§cuse: /setmotd <Text>");
				}
			} else {
				p.sendMessage(Config.getNO_PERMISSIONS());
			}
		}
		return false;
	}

}
