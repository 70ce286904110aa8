/*
 * Builds a 45-slot warp menu when a player right-clicks with a watch, and teleports the clicker to
 * the warp whose stored slot matches the clicked slot. Both handlers take warp names from
 * JoinListener.getWarps and each warp's data from the configuration held by TeleportUtils. Menu
 * placement and click lookup stay in step only through each warp's ".Slot" key.
 */
package listener;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

import utils.ItemAPI;
import utils.TeleportUtils;

/**
 * Opens the warps set with /setwarp from the lobby's Teleporter item and teleports to the clicked
 * one, whatever the game mode.
 */
public class TeleportListener implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if (e.getItem() == null || e.getItem().getType() != Material.WATCH) {
				return;
			}
			// Built on each open from Teleporter.yml, so a new warp shows without a restart.
			FileConfiguration cfg = TeleportUtils.getCfg();
			Inventory inv = Bukkit.createInventory(null, 45, "§5§lTeleporter");
			for (String name : new JoinListener().getWarps()) {
				// Each warp's Slot must be 0 to 44 for this 45-slot inventory. Its Material must
				// be an exact enum constant name, as TeleportUtils.Save writes with
				// material.name(). For example, Slot 10 with Material DIAMOND puts a diamond named
				// after the warp in slot 10.
				inv.setItem(cfg.getInt(name + ".Slot"), new ItemAPI("§e" + name, Material.valueOf(cfg.getString(name + ".Material"))).build());
			}
			e.getPlayer().openInventory(inv);
		}
	}

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		// This is an exact, case-sensitive title match, unlike the ignore-case checks in the other
		// menus.
		if (e.getClickedInventory() == null || !e.getClickedInventory().getName().equals("§5§lTeleporter")) {
			return;
		}
		// Cancelled before the lookup, so even clicks on empty slots cannot move items.
		e.setCancelled(true);
		FileConfiguration cfg = TeleportUtils.getCfg();
		for (String name : new JoinListener().getWarps()) {
			// When two warps share a slot, the first one listed is the one used.
			if (cfg.getInt(name + ".Slot") == e.getSlot()) {
				e.getWhoClicked().teleport(new Location(Bukkit.getWorld(cfg.getString(name + ".WorldName")), cfg.getDouble(name + ".X"),
						cfg.getDouble(name + ".Y"), cfg.getDouble(name + ".Z"), (float) cfg.getDouble(name + ".Yaw"), (float) cfg.getDouble(name + ".Pitch")));
				return;
			}
		}
	}
}
