/*
 * Keeps one shared 9-slot LobbySwitcher menu listing the CloudNet servers of group Lobby.
 * createInventory must run before updateInventory, which writes into the static inventory field
 * and would hit a null field otherwise. updateLobbys repeats updateInventory on the main thread.
 * Each server is shown as a clay ball named Lobby plus its server id, with a players/max lore line
 * such as 3/20.
 */
package utils;

import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.lib.server.info.ServerInfo;
import de.talsavel.lobby.Main;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LobbySwitchCloud {

    public static Inventory inventory;

    public static void createInventory() {
        inventory = Bukkit.createInventory(null, 9, "§eLobbySwitcher");
    }

    public static void updateInventory() {
        // Filling a scratch inventory and copying its contents keeps the same shared object, so
        // open views refresh and entries for servers that are gone are replaced. addItem puts each
        // server in the next free slot, and servers beyond the ninth are not shown.
        Inventory inv = Bukkit.createInventory(null, 9, "§eLobbySwitcher");
        Collection<ServerInfo> Lobby = CloudAPI.getInstance().getServers("Lobby");
        for (ServerInfo s : Lobby) {
            int players = s.getPlayers().size();
            int slots = s.getMaxPlayers();
            String string = "§7" + players + "/" + slots;
            ItemStack is = new ItemStack(Material.CLAY_BALL);
            ItemMeta im = is.getItemMeta();
            im.setDisplayName("Lobby" + s.getServiceId().getServerId());
            ArrayList<String> lore = new ArrayList<String>();
            lore.add(string);
            im.setLore(lore);
            is.setItemMeta(im);
            inv.addItem(is);
        }
        inventory.setContents(inv.getContents());
    }

    public static void updateLobbys() {
        // Runs with no delay and then every 20 ticks, and each call adds another repeating task.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {

            @Override
            public void run() {
                updateInventory();
            }

        }, 0L, 20L);
    }

}
