// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_BLOCK, RIGHT_CLICK_AIR
}
