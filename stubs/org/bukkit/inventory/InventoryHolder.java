// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.inventory;

public interface InventoryHolder {
}
