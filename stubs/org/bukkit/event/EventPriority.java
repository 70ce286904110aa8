// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): handlers run in this order.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGHEST
}
