/*
 * Opens an 18-slot information menu for a player and, as an event listener, stops items from being
 * moved within it. The command fills fixed slots with developer contact items and a slime ball
 * showing the plugin version from its description file. The click handler recognises the menu only
 * by its title string, so the title here and the one in onClick must stay identical.
 */
package commands;

import de.talsavel.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginDescriptionFile;

import utils.ItemManager;

public class LobbysystemCMD implements CommandExecutor, Listener {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			// Non-player senders receive the Main.Console text and no menu is built.
			sender.sendMessage(Main.Console);
			return true;
		}
		Player p = (Player) sender;
		PluginDescriptionFile pluginDescriptionFile = Main.getPlugin(Main.class).getDescription();
		
		Inventory inv = Bukkit.createInventory(p, 18, "§b§lLobbySystem");
		
		inv.setItem(1, ItemManager.createItem(Material.BOOK_AND_QUILL, 1, 0, "§8§lDeveloper"));
		inv.setItem(4, ItemManager.createSkull("ExampleDev", "§b§lExampleDev"));
		inv.setItem(11, ItemManager.createSkull("MHF_Instagram", "§5§lexample.dev"));
		inv.setItem(15, ItemManager.createSkull("MHF_Discord", "§b§lExampleDev#0000"));
		inv.setItem(7,  ItemManager.createItem(Material.SLIME_BALL, 1, 0, "§8§lVersion:" + pluginDescriptionFile.getVersion()));
		
		p.openInventory(inv);
		
		return true;
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// getClickedInventory is null when the click lands outside the window, hence the null
		// check. Because matching is by title alone, any inventory with exactly this title has its
		// clicks cancelled.
		if(e.getClickedInventory() != null && "§b§lLobbySystem".equals(e.getClickedInventory().getName())) {
			e.setCancelled(true);
		}
	}
	
}
