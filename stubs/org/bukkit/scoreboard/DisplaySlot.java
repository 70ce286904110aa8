// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.scoreboard;

public enum DisplaySlot {
	SIDEBAR
}
