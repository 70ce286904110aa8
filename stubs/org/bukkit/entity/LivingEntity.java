// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class LivingEntity extends Entity {

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	protected LivingEntity(EntityType type, Location location, UUID uniqueId) {
		super(type, location, uniqueId);
	}
}
