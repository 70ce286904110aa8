// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.entity;

import org.bukkit.Location;

public class FishHook extends Entity {

	public FishHook(Location location) {
		super(EntityType.FISHING_HOOK, location);
	}
}
