/*
 * Builds the lobby hotbar for one player by clearing the inventory and armor, then placing
 * ItemAPI-built menu items into all nine hotbar slots (0 to 8) and sending the result to the
 * client. Players with the lobby.speed permission get an ender-chest Extras item in slot 8 and
 * filler panes in slots 2, 5, 6 and 7. Everyone else gets an armor-stand Extras item in slot 6 and
 * panes in slots 2, 5, 7 and 8, and the Gadgets name uses a different color code.
 */
package utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class LobbyInventory {
    /**
     * The player whose inventory is rewritten, fixed at construction, so each player needs their
     * own instance.
     */
    Player p;

    public LobbyInventory(Player p) {
        this.p = p;
    }

    public void setInventory() {
        if (p.hasPermission("lobby.speed")) {
            // Clearing first means nothing the player carried survives, so the hotbar holds only
            // the items set below.
            p.getInventory().clear();
            p.getInventory().setArmorContents(null);
            p.getInventory().setItem(0, new ItemAPI("§5§lTeleporter", Material.WATCH, (byte) 0, 1).build());
            p.getInventory().setItem(3, new ItemAPI("§5§lGadgets", Material.CHEST, (byte) 0, 1).build());
            p.getInventory().setItem(4, new ItemAPI("§c§lKeine Gadget ausgewählt", Material.BARRIER, (byte) 0, 1).build());
            p.getInventory().setItem(8, new ItemAPI("§a§lExtras", Material.ENDER_CHEST, (byte) 0, 1).build());
            p.getInventory().setItem(7, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
            p.getInventory().setItem(1, new ItemAPI("§7§lSpieler: §aAn", Material.GLOWSTONE_DUST, (byte) 0, 1).build());
            p.getInventory().setItem(6, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
            p.getInventory().setItem(5, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
            p.getInventory().setItem(2, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
            // Pushes the rewritten inventory to the client so the new items show at once.
            p.updateInventory();
        } else {
            p.getInventory().clear();
            p.getInventory().setArmorContents(null);
            p.getInventory().setItem(0, new ItemAPI("§5§lTeleporter", Material.WATCH, (byte) 0, 1).build());
            p.getInventory().setItem(2, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
            p.getInventory().setItem(3, new ItemAPI("§a§lGadgets", Material.CHEST, (byte) 0, 1).build());
            p.getInventory().setItem(4, new ItemAPI("§c§lKeine Gadget ausgewählt", Material.BARRIER, (byte) 0, 1).build());
            p.getInventory().setItem(6, new ItemAPI("§a§lExtras", Material.ARMOR_STAND, (byte) 0, 1).build());
            p.getInventory().setItem(1, new ItemAPI("§7§lSpieler: §aAn", Material.GLOWSTONE_DUST, (byte) 0, 1).build());
            p.getInventory().setItem(5, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
            p.getInventory().setItem(7, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
            p.getInventory().setItem(8, new ItemAPI(" ", Material.STAINED_GLASS_PANE, (byte) 7, 1).build());
            p.updateInventory();
        }
    }
}
