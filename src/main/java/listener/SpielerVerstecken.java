/*
 * Lets each player toggle whether the other online players are hidden from them, by right-clicking
 * a named item that is swapped between two states in hotbar slot 1. The shared hide list records
 * who currently hides others. onJoin reads it so that a newcomer is hidden from those players, and
 * onQuit drops a leaving player from it.
 */
package listener;

import de.talsavel.lobby.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import utils.Config;
import utils.ItemAPI;

public class SpielerVerstecken implements Listener {
	
	Player p;
	
	public SpielerVerstecken(Main main) {
		
	}
	
	/**
	 * Players who currently hide everyone else. Entries are added by the An item and removed by
	 * the Aus item or on quit.
	 */
	public List<Player> hide = new ArrayList<Player>();
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		
		// Any exception thrown inside, for example when the held item has no meta, is caught and
		// ignored, so the click then has no further effect.
		try {
		// Only right-clicks count. The display name, compared ignoring case, decides which way the
		// toggle goes.
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
		if(e.getItem() != null) {
			if(e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§lSpieler: §aAn")) {
				// The player is recorded before hiding, so players who join later are also hidden
				// from them through onJoin.
				hide.add(e.getPlayer());
				Bukkit.getOnlinePlayers().forEach(p -> {
					
					if (e.getPlayer() != p) {
						e.getPlayer().hidePlayer(p);
					}
					
				});
				e.getPlayer().sendTitle("§8§l•● §7Spieler", "§aAn");
				e.getPlayer().sendMessage(Config.getPREFIX() + "§aDu siehst nun §a§lAlle §aSpieler!");
				e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.BLOCK_NOTE_GUITAR, 3, 1);
				
				// Slot 1 gets the opposite-state item, so the next right-click takes the other
				// branch. updateInventory sends the change to the client.
				e.getPlayer().getInventory().setItem(1,
				new ItemAPI("§7§lSpieler: §cAus", Material.REDSTONE, (byte) 0, 1).build());
				e.getPlayer().updateInventory();
				
			} else if (e.getItem().getItemMeta().getDisplayName().equalsIgnoreCase("§7§lSpieler: §cAus")) {
					
						hide.remove(e.getPlayer());
						Bukkit.getOnlinePlayers().forEach(p -> {
							
							if (e.getPlayer() != p) {
								e.getPlayer().showPlayer(p);
							}

						});
						e.getPlayer().sendMessage(Config.getPREFIX() + "§cDu siehst nun §c§lKeinen §cSpieler!");
						e.getPlayer().sendTitle("§8§l•● §7Spieler", "§cAus");
						
						e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.BLOCK_NOTE_GUITAR, 3, 1);
						
						e.getPlayer().getInventory().setItem(1,
								new ItemAPI("§7§lSpieler: §aAn", Material.GLOWSTONE_DUST, (byte) 0, 1).build());
						e.getPlayer().updateInventory();
						
					}
				}
			}
		} catch (Exception ev) {
			
		}
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Players who have hidden others also must not see the joining player
		Bukkit.getOnlinePlayers().forEach(p -> {
			if (hide.contains(p) && (p != e.getPlayer())) {
				p.hidePlayer(e.getPlayer());
			}
		});
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if (hide.contains(e.getPlayer())) {
			hide.remove(e.getPlayer());
		}
		
	}
	
}
