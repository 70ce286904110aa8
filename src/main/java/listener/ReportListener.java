/*
 * Handles clicks in the report menu, whose title names the value ReportCMD.Name holds for the
 * clicking player. Every click while that menu is open is cancelled. Clicking a reason item closes
 * the menu, confirms to the reporter and sends a framed notice to each online player with
 * report.see. A reason is matched by both material and display name, ignoring case: BARRIER for
 * Hacking, PAPER for Beleidigung or Werbung, TNT for Griefing.
 */
package listener;

import commands.ReportCMD;

import de.talsavel.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ReportListener implements Listener {
	
	@EventHandler
	public void Inventory(InventoryClickEvent e) {
		Player p = (Player)e.getWhoClicked();
		try {
		// getInventory is the top inventory of the open view, so clicks in the player's own
		// inventory below the report menu also pass this test and are cancelled.
		if(!e.getInventory().getName().equalsIgnoreCase("§4§lReport §a-> §b§l" + ReportCMD.Name.get(p))) {
			return;
		}
		e.setCancelled(true);
			
			// Any exception here, such as an empty slot with no current item, goes to the empty
			// catch, so the click stays cancelled and nothing is sent.
			if(e.getCurrentItem().getType() == Material.BARRIER) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lHacking")){
						
						p.closeInventory();
						p.sendMessage(Main.prefix + "§a§lDein Report wurde abgesendet! ");
					// Recipients are picked by permission at click time, so staff who join later
					// never see this report.
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("report.see")) {
							
							all.sendMessage("§8----------§7[§c§lReportSystem§7]§8----------");
							all.sendMessage("§7[§cReportSystem§7] §a" + ReportCMD.Name.get(p) + " reportet.");
							all.sendMessage("§7[§cReportSystem§7] §7§lGrund: §cHacking");
							all.sendMessage("§7[§cReportSystem§7] §7Von: " + p.getName());
							all.sendMessage("§8----------§7[§c§lReportSystem§7]§8----------");
							all.sendMessage(" ");
							all.sendMessage(Main.prefix + ReportCMD.Name.get(p));
						}
					}
				}
			}		
			
			// The two PAPER checks are separate, but the display name decides the reason, so one
			// click matches at most one.
			if(e.getCurrentItem().getType() == Material.PAPER) {	
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lBeleidigung")){
					
					p.closeInventory();
					p.sendMessage(Main.prefix + "Report wurde abgesendet!");
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("report.see")) {					 
							
							all.sendMessage("§8----------§7[§c§lReportSystem§7]§8----------");
							all.sendMessage("§7[§cReportSystem§7] §a" + ReportCMD.Name.get(p) + " reportet.");
							all.sendMessage("§7[§cReportSystem§7] §7§lGrund: §cBeleidigung");
							all.sendMessage("§7[§cReportSystem§7] §7Von: " + p.getName());
							all.sendMessage("§8----------§7[§c§lReportSystem§7]§8----------");
							all.sendMessage(" ");
							all.sendMessage(Main.prefix + ReportCMD.Name.get(p));
						}	
					}
				}	
			}	
			
			if(e.getCurrentItem().getType() == Material.PAPER) {	
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lWerbung")){
					
					p.closeInventory();
					p.sendMessage(Main.prefix + "Report wurde abgesendet!");
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("report.see")) {
							
							all.sendMessage("§8----------§7[§c§lReportSystem§7]§8----------");
							all.sendMessage("§7[§cReportSystem§7] §a " + ReportCMD.Name.get(p) + " reportet.");
							all.sendMessage("§7[§cReportSystem§7] §7§lGrund: §cWerbung");
							all.sendMessage("§7[§cReportSystem§7] §7Von: " + p.getName());
							all.sendMessage("§8----------§7[§c§lReportSystem§7]§8----------");
							all.sendMessage(" ");
							all.sendMessage(Main.prefix + ReportCMD.Name.get(p));
						}					
					}
				}	
			}
			
			// Any other item, such as a filler, passes all four checks untouched, leaving only the
			// earlier cancel.
			if(e.getCurrentItem().getType() == Material.TNT) {
				if(e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§4§lGriefing")){
					
					p.closeInventory();
					p.sendMessage(Main.prefix + "Report wurde abgesendet!");
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("report.see")) {
							
							all.sendMessage("§8----------§7[§c§lReportSystem§7]§8----------");
							all.sendMessage("§7[§cReportSystem§7] §a" + ReportCMD.Name.get(p) + " reportet.");
							all.sendMessage("§7[§cReportSystem§7] §7§lGrund: §cGriefing");
							all.sendMessage("§7[§cReportSystem§7] §7Von: " + p.getName());
							all.sendMessage("§8----------§7[§c§lReportSystem§7]§8----------");
							all.sendMessage(" ");
							all.sendMessage(Main.prefix + ReportCMD.Name.get(p));
						}					
					}
				}	
			}	
		}catch(Exception ex) {
			
		}
	}
}
