/*
 * Builds the lobby's extras menus and reacts to clicks in them. Right-clicking with an ender chest
 * in hand opens a nine-slot menu whose helmet icon leads to a hats menu and whose skull icon leads
 * to a heads menu. Choosing an item in either of those puts it in the player's helmet slot, and
 * the barrier empties that slot. Menus are told apart only by their titles, compared ignoring
 * case, so each title used at creation must match the one checked on click. The menu fields are
 * shared by all players and replaced by a fresh build on each event.
 */
package listener;

import de.talsavel.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

import utils.Config;
import utils.ItemAPI;

public class ExtrasListener implements Listener {

	public Main main;
	
	public ExtrasListener() {
	}
	
	/**
	 * Held in a field rather than per player; each right-click replaces it before it is opened.
	 */
	public Inventory profileInventory;
	public Inventory hatsInventory;
	public Inventory friendsInventory;
	public Inventory skullsInventory;
	
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onProfileInv(PlayerInteractEvent e){
		// Only right-clicks, in the air or on a block, build or open anything.
		if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			// The menu is rebuilt on every right-click. Nine slots: the hats button sits in the
			// middle at slot 4, glass fills 0-3 and 5-7, and slot 8 opens the skulls menu.
			profileInventory = Bukkit.createInventory(null, 9, "§5§lExtras");
			
			profileInventory.setItem(4, new ItemAPI("§a§lHüte", Material.DIAMOND_HELMET).build());
			
			// Filler panes: their type matches neither DIAMOND_HELMET nor SKULL_ITEM, so clicking
			// them opens nothing.
			profileInventory.setItem(0, new ItemAPI("§c§l",Material.STAINED_GLASS_PANE, (byte)7, 1).build());
			profileInventory.setItem(1, new ItemAPI("§c§l",Material.STAINED_GLASS_PANE, (byte)7, 1).build());
			profileInventory.setItem(2, new ItemAPI("§c§l",Material.STAINED_GLASS_PANE, (byte)7, 1).build());
			profileInventory.setItem(3, new ItemAPI("§c§l",Material.STAINED_GLASS_PANE, (byte)7, 1).build());
			profileInventory.setItem(5, new ItemAPI("§c§l",Material.STAINED_GLASS_PANE, (byte)7, 1).build());
			profileInventory.setItem(6, new ItemAPI("§c§l",Material.STAINED_GLASS_PANE, (byte)7, 1).build());
			profileInventory.setItem(7, new ItemAPI("§c§l",Material.STAINED_GLASS_PANE, (byte)7, 1).build());
			// SKULL_ITEM here is the type onSkull looks for to open the heads menu, so the two
			// must change together.
			profileInventory.setItem(8, new ItemAPI("§e§lComingsoon", Material.SKULL_ITEM).build());
			
			
				// With nothing in hand there is nothing to do; for any item other than an ender
				// chest, the menu just built is dropped unopened.
				if(e.getItem() == null) {
					
				} else if(e.getItem().getType() == Material.ENDER_CHEST) {
					e.getPlayer().openInventory(profileInventory);
					e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 3, 1);
					e.setCancelled(true);
				}
		}
	}
	
	
	
	/**
	 * Bukkit calls this for every inventory click, and onSkull gets the same clicks, so both
	 * rebuild their menu and test the clicked title each time; the suppression covers deprecated
	 * calls such as updateInventory.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onProfile(InventoryClickEvent e){
		
		hatsInventory = Bukkit.createInventory(null, 18, Config.getHUT());
		
		// addItem fills the first free slots in order, so these ten hats take slots 0 to 9 and
		// slot 17 stays free for the remove button.
		hatsInventory.addItem(new ItemAPI("§6Banner", Material.BANNER).build());
		hatsInventory.addItem(new ItemAPI("§7§lGlas-Kopf", Material.GLASS).build());
		hatsInventory.addItem(new ItemAPI("§b§lKohleblock", Material.COAL_BLOCK).build());
		hatsInventory.addItem(new ItemAPI("§eKürbis", Material.PUMPKIN).build());
		hatsInventory.addItem(new ItemAPI("§a§lMelone", Material.MELON_BLOCK).build());
		hatsInventory.addItem(new ItemAPI("§a§lRedstone-Fackel", Material.REDSTONE_TORCH_ON).build());
		hatsInventory.addItem(new ItemAPI("§a§lDiamant", Material.DIAMOND).build());
		hatsInventory.addItem(new ItemAPI("§a§lSchild", Material.SIGN).build());
		hatsInventory.addItem(new ItemAPI("§a§lAnvil", Material.ANVIL).build());
		hatsInventory.addItem(new ItemAPI("§a§lNether-Stern", Material.NETHER_STAR).build());
		
		
		hatsInventory.setItem(17, new ItemAPI("§cHut entfernen", Material.BARRIER).build());
			// getClickedInventory is null for clicks outside the window; the exception that
			// follows lands in the empty catch, so such clicks do nothing.
			try{
				if(e.getClickedInventory().getName().equalsIgnoreCase("§5§lExtras")) {
					Player p = (Player) e.getWhoClicked();
					if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
						Material material = e.getCurrentItem().getType();
						
						if(material == Material.DIAMOND_HELMET) {
							p.openInventory(hatsInventory);
							p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 3, 1);
							e.setCancelled(true);
						}
					}
				}
			}catch(Exception ex){
			}			
			// Separate from the block above: a click inside the Extras menu fails this title test
			// and returns.
			try{
				// The match is on the hats menu's title, ignoring case.
				if(!e.getClickedInventory().getName().equalsIgnoreCase(Config.getHUT())) return;
				Player p = (Player) e.getWhoClicked();
				if(e.getCurrentItem() == null) {
					return;
				}
				if(e.getCurrentItem().getType() == Material.AIR) {
					return;
				}
				Material material = e.getCurrentItem().getType();
				
				// BARRIER is the remove button and empties the helmet slot; any other hat is worn.
				// Both paths close the menu and cancel the click, so the item is not picked up.
				if(material == Material.BARRIER) {
					p.getInventory().setHelmet(null);
				} else {
					p.getInventory().setHelmet(e.getCurrentItem());
					p.closeInventory();
					p.updateInventory();
					e.setCancelled(true);
				}
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 3, 1);
				p.closeInventory();
				p.updateInventory();
				e.setCancelled(true);
			} catch(Exception ex){
				
			}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onSkull(InventoryClickEvent e){
		
		skullsInventory = Bukkit.createInventory(null, 36, "§3§lWähle ein Kopf aus:");
		
		// These eight fill slots 0 to 7, leaving slot 8, the end of the first row, for the remove
		// button set below.
		skullsInventory.addItem(new ItemAPI("§6Banner", Material.SKULL).build());
		skullsInventory.addItem(new ItemAPI("§7§lGlas-Kopf", Material.GLASS).build());
		skullsInventory.addItem(new ItemAPI("§b§lKohleblock", Material.COAL_BLOCK).build());
		skullsInventory.addItem(new ItemAPI("§eKürbis", Material.PUMPKIN).build());
		skullsInventory.addItem(new ItemAPI("§a§lMelone", Material.MELON_BLOCK).build());
		skullsInventory.addItem(new ItemAPI("§a§lRedstone-Fackel", Material.REDSTONE_TORCH_ON).build());
		skullsInventory.addItem(new ItemAPI("§a§lDiamant", Material.DIAMOND).build());
		skullsInventory.addItem(new ItemAPI("§a§lSchild", Material.SIGN).build());
		
		
		skullsInventory.setItem(8, new ItemAPI("§cKopf entfernen", Material.BARRIER).build());
			try{
				if(e.getClickedInventory().getName().equalsIgnoreCase("§5§lExtras")) {
					Player p = (Player) e.getWhoClicked();
					if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
						Material material = e.getCurrentItem().getType();
						
						if(material == Material.SKULL_ITEM) {
							p.openInventory(skullsInventory);
							p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 3, 1);
							e.setCancelled(true);
						}
					}
				}
			}catch(Exception ex){
			}			
			try{
				// This literal must match the title given to skullsInventory above, apart from
				// case.
				if(!e.getClickedInventory().getName().equalsIgnoreCase("§3§lWähle ein Kopf aus:")) return;
				Player p = (Player) e.getWhoClicked();
				if(e.getCurrentItem() == null) {
					return;
				}
				if(e.getCurrentItem().getType() == Material.AIR) {
					return;
				}
				Material material = e.getCurrentItem().getType();
				
				if(material == Material.BARRIER) {
					p.getInventory().setHelmet(null);
				} else {
					p.getInventory().setHelmet(e.getCurrentItem());
					p.closeInventory();
					p.updateInventory();
					e.setCancelled(true);
				}
				p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 3, 1);
				p.closeInventory();
				p.updateInventory();
				e.setCancelled(true);
			} catch(Exception ex){
				
			}
	}
	
	
}
