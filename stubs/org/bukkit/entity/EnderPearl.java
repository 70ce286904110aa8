// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.entity;

import org.bukkit.Location;

public class EnderPearl extends Entity {

	public EnderPearl(Location location) {
		super(EntityType.ENDER_PEARL, location);
	}
}
