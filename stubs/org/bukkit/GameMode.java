// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public static GameMode getByValue(int value) {
		return value >= 0 && value < values().length ? values()[value] : null;
	}
}
