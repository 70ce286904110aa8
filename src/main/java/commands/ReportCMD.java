/*
 * Starts a report against an online player by opening a 27-slot menu with four report reasons
 * framed by glass panes. The public static Name map remembers which name each reporter targeted.
 * Only players holding lobby.report.use may run it, with exactly one argument that is not their
 * own name. The menu title also carries the reported name, so both the title and Name tie an open
 * menu to its target.
 */
package commands;

import de.talsavel.lobby.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import utils.Config;

public class ReportCMD implements CommandExecutor {
	
	/**
	 * Keyed by the reporter's Player object. A later report by the same player replaces the
	 * earlier entry, and this class never removes entries.
	 */
	public static HashMap<Player, String> Name = new HashMap<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(Main.Console);
			return true;
		}
		Player p = (Player) sender;
		if(p.hasPermission("lobby.report.use")) {
			if(args.length == 1) {
				// The self-report check ignores case, so Steve typing "STEVE" is refused with the
				// NOREPORT text.
				if (!args[0].equalsIgnoreCase(p.getName())) {
					String target = args[0];
					// getPlayer may resolve a partial name, but the map entry and title store
					// args[0] exactly as typed, not the resolved player's name.
					Player tar = Bukkit.getPlayer(target);
					if (tar != null) {
						Name.put(p, args[0]);
						// Has no holder. The title is the report label followed by the typed name,
						// so "/report Alex" gives a title ending in "Alex".
						Inventory inv = Bukkit.createInventory(null, 27, "§4§lReport §a-> §b§l" + args[0]);
						
						// The four reason items are a barrier, two papers and TNT, each given a
						// display name. They fill slots 10, 12, 14 and 16 of the middle row.
						ItemStack istack = new ItemStack(Material.BARRIER);
						ItemMeta istackMeta = istack.getItemMeta();
						istackMeta.setDisplayName("§4§lHacking");
						istack.setItemMeta(istackMeta);
						
						ItemStack istack2 = new ItemStack(Material.PAPER);
						ItemMeta istackMeta2 = istack2.getItemMeta();
						istackMeta2.setDisplayName("§4§lBeleidigung");
						istack2.setItemMeta(istackMeta2);
						
						ItemStack istack3 = new ItemStack(Material.PAPER);
						ItemMeta istackMeta3 = istack3.getItemMeta();
						istackMeta3.setDisplayName("§4§lWerbung");
						istack3.setItemMeta(istackMeta3);
						
						ItemStack istack4 = new ItemStack(Material.TNT);
						ItemMeta istackMeta4 = istack4.getItemMeta();
						istackMeta4.setDisplayName("§4§lGriefing");
						istack4.setItemMeta(istackMeta4);
						
						// Nine glass panes that differ only by damage value. They get no display
						// name, and setItemMeta just writes back the unchanged meta.
						ItemStack istack5 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 5);
						ItemMeta istackMeta5 = istack5.getItemMeta();
						istack5.setItemMeta(istackMeta5);
						
						ItemStack istack6 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
						ItemMeta istackMeta6 = istack6.getItemMeta();
						istack6.setItemMeta(istackMeta6);
						
						ItemStack istack7 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
						ItemMeta istackMeta7 = istack7.getItemMeta();
						istack7.setItemMeta(istackMeta7);
						
						ItemStack istack8 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 10);
						ItemMeta istackMeta8 = istack8.getItemMeta();
						istack8.setItemMeta(istackMeta8);
						
						ItemStack istack9 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 4);
						ItemMeta istackMeta9 = istack9.getItemMeta();
						istack9.setItemMeta(istackMeta9);
						
						ItemStack istack10 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 9);
						ItemMeta istackMeta10 = istack10.getItemMeta();
						istack10.setItemMeta(istackMeta10);
						
						ItemStack istack11 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 6);
						ItemMeta istackMeta11 = istack11.getItemMeta();
						istack11.setItemMeta(istackMeta11);
						
						ItemStack istack12 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 1);
						ItemMeta istackMeta12 = istack12.getItemMeta();
						istack12.setItemMeta(istackMeta12);
						
						ItemStack istack13 = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 12);
						ItemMeta istackMeta13 = istack13.getItemMeta();
						istack13.setItemMeta(istackMeta13);
						
						// The top row, slots 0 to 8, takes the panes in declaration order, and the
						// bottom row, slots 18 to 26, takes them reversed. The border is therefore
						// mirrored: slots 0 and 26 share istack5, and slots 8 and 18 share
						// istack13. Slots 9, 11, 13, 15 and 17 stay empty.
						inv.setItem(0, istack5);
						inv.setItem(1, istack6);
						inv.setItem(2, istack7);
						inv.setItem(3, istack8);
						inv.setItem(4, istack9);
						inv.setItem(5, istack10);
						inv.setItem(6, istack11);
						inv.setItem(7, istack12);
						inv.setItem(8, istack13);
						inv.setItem(18, istack13);
						inv.setItem(19, istack12);
						inv.setItem(20, istack11);
						inv.setItem(21, istack10);
						inv.setItem(22, istack9);
						inv.setItem(23, istack8);
						inv.setItem(24, istack7);
						inv.setItem(25, istack6);
						inv.setItem(26, istack5);
						inv.setItem(10, istack);
						inv.setItem(12, istack2);
						inv.setItem(14, istack3);
						inv.setItem(16, istack4);
		
						p.openInventory(inv);
						
					} else {
						p.sendMessage(Main.prefix + "§cDiese Spieler ist nicht online!");
					}
				} else {
					p.sendMessage(Main.prefix + Config.getNOREPORT());
				}
			} else {
				p.sendMessage(Main.prefix + "§cuse: /report <Spieler>");
			}
		} else {
			p.sendMessage(Main.noperms);
		}
		return true;
	}
}
