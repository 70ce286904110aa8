// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): blocks kept by position, and the
// entities spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.LivingEntity;

public class World {

	private final String name;
	private final Map<String, Material> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		// Always 0.5 64 0.5, unlike a Bukkit world, whose spawn comes from its saved data and can
		// be changed.
		return new Location(this, 0.5, 64, 0.5);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) {
		blocks.put(x + "," + y + "," + z, type);
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		Entity e = type == EntityType.FIREWORK ? new Firework(loc) : type.isAlive() ? new LivingEntity(type, loc) : new Entity(type, loc);
		entities.add(e);
		return e;
	}

	/** Entities whose class has a (Location) constructor, such as projectiles. */
	public <T extends Entity> T spawn(Location loc, Class<T> type) {
		try {
			T e = type.getConstructor(Location.class).newInstance(loc);
			entities.add(e);
			return e;
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException(ex);
		}
	}

	public List<Entity> getEntities() {
		return new ArrayList<>(entities);
	}
}
