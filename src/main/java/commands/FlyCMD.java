/*
 * Toggles flight for the sending player and confirms the change with a chat message, a sound and a
 * title. The player's current allow-flight flag is the only state used.
 */
package commands;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class FlyCMD implements CommandExecutor {

	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            // Console senders get this notice on standard output, not as a chat reply, with the
            // colour codes included.
            System.out.println("§c§lDu bist kein Spieler!");
            return true;
        }
        Player p = (Player) sender;
        if (!p.hasPermission("lobby.fly")) {
            p.sendMessage(Config.getNO_PERMISSIONS());
            return true;
        }
        // Allow-flight, not isFlying, decides the toggle, so a player who may fly but is standing
        // still is switched off.
        if (p.getAllowFlight()) {
            p.setAllowFlight(false);
            // Clearing flying as well drops a player who is airborne at that moment.
            p.setFlying(false);
            p.sendMessage(Config.getPREFIX() + Config.getFlyoff());
            p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_ATTACK_NODAMAGE, 1, 1);
            p.sendTitle("§8§l•● §7Fly:", "§cOFF");
        } else {
            p.setAllowFlight(true);
            // Each time flight is enabled, the fly speed is reset to 0.1, replacing any speed set
            // before.
            p.setFlySpeed(0.1F);
            p.sendMessage(Config.getPREFIX() + Config.getFlyon());
            p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
            p.sendTitle("§8§l•● §7Fly:", "§aON");
        }

		return true;
	}
}
