/*
 * Sends a staff message to everyone online, framed by separator lines and led by the configured
 * broadcast tag, once the lobby.broadcast permission is confirmed.
 */
package commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class BroadcastCMD implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        final CommandSender p = sender;

        if (p.hasPermission("lobby.broadcast")) {
            if (args.length == 0) {
                p.sendMessage(Config.getPREFIX() + "§cuse: /bc <message>");
                // Returning false here lets Bukkit also print the command's registered usage after
                // this custom line.
                return false;
            }

            String nachricht = "";
            // Each word gets a leading space, so "/bc hello all" yields " hello all", which sits
            // one space after the tag.
            for (int i = 0; i < args.length; i++) {
                nachricht = nachricht + " " + args[i] ;
            }
                // The sound plays only for a player sender, while everyone online receives the
                // framed message.
                if (p instanceof Player) {
                    ((Player) p).playSound(((Player) p).getLocation(), Sound.BLOCK_NOTE_BASS, 5, 2);
                }

                Bukkit.broadcastMessage ("§7§l==========================");
                Bukkit.broadcastMessage (" ");
                Bukkit.broadcastMessage (Config.getBROADCAST() + nachricht);
                Bukkit.broadcastMessage (" ");
                Bukkit.broadcastMessage ("§7§l==========================");
            return true;
        } else {
            p.sendMessage(Config.getNO_PERMISSIONS());
        }
        // Reached only after the no-permission message.
        return false;
    }
}
