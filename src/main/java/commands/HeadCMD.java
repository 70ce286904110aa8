/*
 * Gives the sending player a player head carrying the skin of the name passed as the only
 * argument. Either of two permissions is accepted.
 */
package commands;

import de.talsavel.lobby.Main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

import utils.Config;

public class HeadCMD implements CommandExecutor {

   @Override
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Main.Console);
            return true;
        }
        final Player p = (Player) sender;

        if (p.hasPermission("lobby.head") || p.hasPermission("lobby.kopf")) {
            // Exactly one argument is required; none, or more than one, gets the usage line.
            if (args.length == 1) {
                String name = args[0];
                // Damage value 3 selects the player-head variant of SKULL_ITEM, which is why the
                // meta can be cast to SkullMeta.
                ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
                SkullMeta sm = (SkullMeta) head.getItemMeta();
                // The owner is set by name, so any string is accepted without checking that such a
                // player exists.
                sm.setOwner(name);
                head.setItemMeta(sm);
                // addItem puts the head into the first slot that can hold it.
                p.getInventory().addItem(head);
                p.playSound(p.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 3, 2);
                p.sendMessage(Config.getPREFIX() + "§a§l‣ §7Du hast den Kopf von §a§l[" + name + "] §7erhalten.");
            } else {
                p.sendMessage(Config.getPREFIX() + "§cuse: /head <Spieler> oder /kopf <Spieler>");
            }
        } else {
            p.sendMessage(Config.getNO_PERMISSIONS());

        }

        return true;
   }
}
