/*
 * Toggles build mode for the sender or for a named online player, keyed solely on membership in
 * the shared Main.build list. Entering build mode switches the player to creative. Leaving it
 * clears the inventory and switches to adventure. The direction of each toggle depends only on
 * list membership, so the list and the game mode have to be changed together.
 */
package commands;

import de.talsavel.lobby.Main;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import utils.Config;

public class BuildCMD implements CommandExecutor {

    String pf = Main.pf;
    public static ArrayList<Player> build = new ArrayList<Player>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("lobby.build")) {
                if (args.length == 0) {
                    // Membership is the only state checked; a player put into creative some other
                    // way still counts as not building.
                    if (Main.build.contains(p)) {
                        Main.build.remove(p);
                        // Clearing on exit discards anything taken in creative; this method gives
                        // nothing back afterwards.
                        p.getInventory().clear();
                        p.setGameMode(GameMode.ADVENTURE);
                        p.sendMessage(Config.getPREFIX() + Config.getBUILD_OFF());
                    } else {
                        // The sender keeps their own inventory when entering, while the target
                        // path below clears it first.
                        Main.build.add(p);
                        p.setGameMode(GameMode.CREATIVE);
                        p.sendMessage(Config.getPREFIX() + Config.getBUILD_ON());
                    }
                } else if (args.length == 1) {
                    // Only online players resolve; an offline or unknown name gets the not-found
                    // message.
                    Player t = Bukkit.getPlayer(args[0]);
                    if (t != null) {
                        if (Main.build.contains(t)) {
                            Main.build.remove(t);
                            t.getInventory().clear();
                            t.setGameMode(GameMode.ADVENTURE);
                            t.sendMessage(Config.getPREFIX() + "§7Der Spieler §6" + p.getName() + " §7hat dir den §aBaumodus §cdeaktiviert");
                            p.sendMessage(Config.getPREFIX() + "§7Du hast dem Spieler §6" + t.getName() + " §cverboten §7 weiter zu §abauen");
                        } else {
                            Main.build.add(t);
                            t.getInventory().clear();
                            t.setGameMode(GameMode.CREATIVE);
                            t.sendMessage(Config.getPREFIX() + "§7Der Spieler §6" + p.getName() + " §7hat dir den §aBaumodus §aaktiviert");
                            p.sendMessage(Config.getPREFIX() + "§7Du hast dem Spieler §6" + t.getName() + " §aerlaubt §7weiter zu §abauen");
                        }
                    } else {
                        p.sendMessage(Config.getPREFIX() + "§c§l‣ §7This player was not found!");
                    }
                } else {
                    p.sendMessage(Config.getPREFIX() + "§cuse: §8-> §6/build §8|| §6/build <Spieler>");
                }
            } else {
                p.sendMessage(Config.getNO_PERMISSIONS());
            }
        }
        return false;
    }
}
