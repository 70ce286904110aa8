/*
 * Opens a teleporter menu when a player right-clicks with a compass, and reacts to inventory
 * clicks by matching item display names to destinations read from a YAML file. The file is loaded
 * once, when the listener is constructed. On each open, one shared 45-slot inventory is filled
 * with five named destination items and glass-pane filler, then shown to the player. Each
 * destination reads WorldName, X, Y, Z, Yaw and Pitch under its own key and teleports the player,
 * but only while the player is in survival mode.
 */
package listener;

import de.talsavel.lobby.Main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

import utils.ItemClass;

public class TeleportInteract implements Listener {

	/**
	 * The path is relative to the server's working directory. The file is read only when this
	 * field is initialised, so later edits to Teleporter.yml reach this listener only through a
	 * new instance.
	 */
	File file = new File("plugins/LobbySystem - SpigotMC/Teleporter.yml");
	FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * A single inventory object shared by every player who opens the menu. It has no holder and 45
	 * slots, five rows of nine.
	 */
	Inventory inv = Bukkit.createInventory(null, 45, "§lTeleporter");
    
    @EventHandler
	public void onInteract(PlayerInteractEvent e) {
			
            Player p = e.getPlayer();
	if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
		// getItemInHand reads the main hand, and any right-click with a compass opens the menu
		// whatever the compass is named.
		if(p.getInventory().getItemInHand().getType() == Material.COMPASS) {
                    
                    // Slot index is row times nine plus column. 22 is row 2, column 4, the centre;
                    // 13 and 31 sit directly above and below it, and 20 and 24 are two columns to
                    // its left and right.
                    inv.setItem(22, ItemClass.createItem(Material.NETHER_STAR, 0, "§6Spawn"));
                    inv.setItem(24, ItemClass.createItem(Material.GRASS, 0, "§bCitybuild"));
                    inv.setItem(20, ItemClass.createItem(Material.BED, 0, "§cBedwars"));
                    inv.setItem(13, ItemClass.createItem(Material.STICK, 0, "§5Knock-IT"));
                    inv.setItem(31, ItemClass.createItem(Material.IRON_SWORD, 0, "§ePVP"));
                    // Fill the remaining slots with glass panes
                    inv.setItem(0, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(1, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(2, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(3, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(4, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(5, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(6, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(7, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(8, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(9, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(10, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(11, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(12, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(14, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(15, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(16, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(17, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(18, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(19, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(21, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(23, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(25, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(26, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(27, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(28, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(29, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(30, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(32, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(33, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(34, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(35, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(36, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(37, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(38, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(39, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(40, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(41, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(42, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    inv.setItem(43, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    // The filler name "." is what onClick checks to send the prompt asking the
                    // player to pick a mode.
                    inv.setItem(44, ItemClass.createItem(Material.STAINED_GLASS_PANE, 0, "."));
                    
				// All items are rewritten before each open, so changes to the layout or to
				// ItemClass output show on the next open.
				p.openInventory(inv);
				p.playSound(p.getLocation(), Sound.UI_BUTTON_CLICK, 1, 1);
			}
		}
	}
    
    
    @EventHandler
    public void onClick(InventoryClickEvent e) {
        
        Player p = (Player) e.getWhoClicked();
        
        // A click in any inventory other than the player's own, the teleporter included, is
        // cancelled so that its items stay in place. Clicks in the player's own inventory are not
        // cancelled but still pass through the name checks below.
        if (e.getClickedInventory() != p.getInventory()) {
            e.setCancelled(true);
        } 
        
        // An empty slot or an item without a display name is no entry.
        if (e.getCurrentItem() == null || e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) {
            return;
        }
        // Teleporting happens only in survival mode. For players in any other mode, no entry has
        // an effect.
        if(p.getGameMode() == GameMode.SURVIVAL) {
            // Matching goes only by display name, ignoring case, not by slot or inventory. An item
            // with the same name in the player's own inventory therefore acts the same way.
            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§6Spawn")) {
				try {
					// getString returns null and getDouble returns 0.0 when a key is missing from
					// the file, so a missing Spawn section yields a null world name and zero
					// coordinates.
					String world = cfg.getString("Spawn.WorldName");
					double x = cfg.getDouble("Spawn.X");
					double y = cfg.getDouble("Spawn.Y");
					double z = cfg.getDouble("Spawn.Z");
					double yaw = cfg.getDouble("Spawn.Yaw");
					double pitch = cfg.getDouble("Spawn.Pitch");

					// Bukkit.getWorld returns null for a world name it does not know. Yaw and
					// pitch are kept as doubles in YAML and narrowed to float before being set on
					// the location.
					Location loc = new Location(Bukkit.getWorld(world), x, y, z);
					loc.setPitch((float) pitch);
					loc.setYaw((float) yaw);
					p.teleport(loc);
				} catch (Exception ex) {
					// Any failure while reading values or teleporting is printed to standard
					// error, and the click then has no further effect.
					ex.printStackTrace();
				}
			} else {
                if(p.getGameMode() == GameMode.CREATIVE) {
                    p.setGameMode(GameMode.SURVIVAL);
                    p.sendMessage(Main.prefix + "§aDein SpielModus wurde geändert auf §2§lSurvial, §ajetzt kannst du den Teleporter nutzen!");
                }
            }
            // Each later destination sits in its own nested survival check. Since the names all
            // differ, a click runs at most one teleport block.
            if(p.getGameMode() == GameMode.SURVIVAL) {
                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§bCitybuild")) {
                    try {
                        // The Citybuild entry reads its location from keys under QSG, so the file
                        // section must use that prefix.
                        String world = cfg.getString("QSG.WorldName");
                        double x = cfg.getDouble("QSG.X");
                        double y = cfg.getDouble("QSG.Y");
                        double z = cfg.getDouble("QSG.Z");
                        double yaw = cfg.getDouble("QSG.Yaw");
                        double pitch = cfg.getDouble("QSG.Pitch");

                        Location loc = new Location(Bukkit.getWorld(world), x, y, z);
                        loc.setPitch((float) pitch);
                        loc.setYaw((float) yaw);
                        p.teleport(loc);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                if(p.getGameMode() == GameMode.SURVIVAL) {
                    if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§cBedwars")) {
                        try {
                            // The Bedwars entry reads its location from keys under BW.
                            String world = cfg.getString("BW.WorldName");
                            double x = cfg.getDouble("BW.X");
                            double y = cfg.getDouble("BW.Y");
                            double z = cfg.getDouble("BW.Z");
                            double yaw = cfg.getDouble("BW.Yaw");
                            double pitch = cfg.getDouble("BW.Pitch");

                            Location loc = new Location(Bukkit.getWorld(world), x, y, z);
                            loc.setPitch((float) pitch);
                            loc.setYaw((float) yaw);
                            p.teleport(loc);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    if(p.getGameMode() == GameMode.SURVIVAL) {
                        if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§5Knock-IT")) {
                            try {
                                // The Knock-IT entry reads its location from keys under KB.
                                String world = cfg.getString("KB.WorldName");
                                double x = cfg.getDouble("KB.X");
                                double y = cfg.getDouble("KB.Y");
                                double z = cfg.getDouble("KB.Z");
                                double yaw = cfg.getDouble("KB.Yaw");
                                double pitch = cfg.getDouble("KB.Pitch");

                                Location loc = new Location(Bukkit.getWorld(world), x, y, z);
                                loc.setPitch((float) pitch);
                                loc.setYaw((float) yaw);
                                p.teleport(loc);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        if(p.getGameMode() == GameMode.SURVIVAL) {
                            if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase("§ePVP")) {
                                try {
                                    // The PVP entry reads its location from keys under PVP, in the
                                    // same six-key layout as the other destinations.
                                    String world = cfg.getString("PVP.WorldName");
                                    double x = cfg.getDouble("PVP.X");
                                    double y = cfg.getDouble("PVP.Y");
                                    double z = cfg.getDouble("PVP.Z");
                                    double yaw = cfg.getDouble("PVP.Yaw");
                                    double pitch = cfg.getDouble("PVP.Pitch");

                                    Location loc = new Location(Bukkit.getWorld(world), x, y, z);
                                    loc.setPitch((float) pitch);
                                    loc.setYaw((float) yaw);
                                    p.teleport(loc);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            if(p.getGameMode() == GameMode.SURVIVAL) {
                                // A filler pane teleports nowhere; clicking one only sends a
                                // message asking the player to click a game mode.
                                if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(".")) {
                                    p.sendMessage(Main.prefix + "§a§lBITTE KLICKE AUF EINEN SPIELMODUS");
                                } else if(p.getGameMode() == GameMode.CREATIVE) {
                                    p.setGameMode(GameMode.SURVIVAL);
                                    p.sendMessage(Main.prefix + "§aDein SpielModus wurde geändert auf §2§lSurvial, §ajetzt kannst du den Teleporter nutzen!");
                                }
                            }
                        }
                    }
                }
            }
        }
        
    }
    
	
}
