/*
 * Builds one nine-slot gadget chooser and serves it from two Bukkit event handlers. A right-click
 * with a chest opens the menu, and a click inside it writes the chosen gadget into slot 4 of the
 * clicker's hotbar. The inventory is created once in the constructor, and the same instance is
 * shown to every player. For that reason the click handler recognises the menu by its title, not
 * by identity, so the title in the constructor and the one compared in onClick must stay
 * identical.
 */
package Gadgets;

import de.talsavel.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

import utils.Config;
import utils.ItemAPI;

public class GadgetsMenu implements Listener {

    public Main main;

    /**
     * Shared by every player who opens the menu; it is built once in the constructor and never
     * rebuilt.
     */
    public Inventory inventory;
    public GadgetsMenu() {
        // onClick matches on this title, so changing it here means changing that check as well.
        inventory = Bukkit.createInventory(null, 9, "§5§lGadgets");
        inventory.setItem(0, new ItemAPI("§b§lFeuerwerk", Material.FIREWORK).build());
        inventory.setItem(2, new ItemAPI("§b§lJumpboost", Material.FEATHER).build());
        // Grey panes fill the odd slots so the gadgets sit in slots 0, 2, 4, 6 and 8.
        inventory.setItem(1, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
        inventory.setItem(3, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
        inventory.setItem(5, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
        inventory.setItem(1, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
        inventory.setItem(7, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
        inventory.setItem(4, new ItemAPI("§b§lEnderperle", Material.ENDER_PEARL).build());
        inventory.setItem(6, new ItemAPI("§b§lEnderhake", Material.FISHING_ROD).build());
        inventory.setItem(8, new ItemAPI("§c§lGadgets Entfernen",Material.BARRIER).build());


    }


    @EventHandler
    public void onGadgets(PlayerInteractEvent e) {

        // Only right-clicks count; left-clicks and physical actions pass through untouched.
        if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {

            // An empty hand gives a null item, which would fail the getType call below.
            if (e.getItem() == null) {

                return;
            }

            // Any chest item opens the menu, whatever its name; cancelling keeps the chest from
            // being placed when a block was clicked.
            if (e.getItem().getType() == Material.CHEST) {

                //Hotbar opening.
                e.getPlayer().openInventory(this.inventory);
                e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.BLOCK_LAVA_POP, 3, 1);
                e.setCancelled(true);
            }
        }
    }


    @EventHandler
    public void onClick(InventoryClickEvent e) {

        if (e.getClickedInventory() == null) { return; }

        // The match is case-insensitive on the full title, colour codes included, so any other
        // inventory with this exact title is handled as this menu too.
        if (!e.getClickedInventory().getName().equalsIgnoreCase("§5§lGadgets")) { return; }
        // The menu is shared by all players, so no click may take an item out of it.
        e.setCancelled(true);

        Player p = (Player) e.getWhoClicked();

        // Because the click was already cancelled, players without the permission still can't take
        // items; they only get the premium message.
        if (p.hasPermission("system.gadgets")) {

            if (e.getCurrentItem() == null) {

                return;
            }


            // Empty slots inside the menu report AIR rather than null, so both cases are filtered.
            if (e.getCurrentItem().getType() == Material.AIR) { return; }

            Material material = e.getCurrentItem().getType();

            // Every gadget, the remove option included, goes into hotbar slot 4 and replaces
            // whatever was there; it is a newly built item, not the menu's stack.
            if (material == Material.ENDER_PEARL) {
                p.getInventory().setItem(4, new ItemAPI("§b§lEnderperle", Material.ENDER_PEARL).build());
                p.sendMessage(Config.getPREFIX() + Config.getEnderperle());
            } else if(material == Material.FIREWORK) {
                p.sendMessage(Config.getPREFIX() + Config.getFeuerwerk());
                p.getInventory().setItem(4, new ItemAPI("§b§lFeuerwerk", Material.FIREWORK).build());

            } else if(material == Material.BARRIER) {
                p.sendMessage(Config.getPREFIX() + "§cDu hast die Gadgets entfernt!");
                p.getInventory().setItem(4, new ItemAPI("§cGadgets Entfernen", Material.BARRIER).build());
            } else if (material == Material.FEATHER) {
                p.sendMessage(Config.getPREFIX() + Config.getJumpboost());
                p.getInventory().setItem(4, new ItemAPI("§b§lJumpboost", Material.FEATHER).build());

            } else {
                // Only the grey filler panes reach this branch, since every other menu item has
                // its own branch above.
                p.sendTitle("§c§lDieses Gadget ", "§c§lfunktioniert nicht,oder ist in der Programmierung.");
            }

            // Closing first and then calling updateInventory makes the client show the new slot 4
            // item at once.
            p.closeInventory();
            p.updateInventory();
            p.playSound(p.getLocation(), Sound.BLOCK_NOTE_PLING, 3, 1);

    }     else {
            p.sendMessage(Config.getPREFIX() + Config.getPREMIUM());
        }
    }

}
