// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.entity;

public enum EntityType {
	PLAYER(true), WOLF(true), FIREWORK(false), ENDER_PEARL(false), FISHING_HOOK(false);

	private final boolean alive;

	EntityType(boolean alive) {
		this.alive = alive;
	}

	public boolean isAlive() {
		return alive;
	}
}
