// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): an online player, whose messages,
// titles and sounds are kept and printed.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

/**
 * Models an online player whose state lives in plain fields; ops, permissions and printed output
 * go through the Server, and messages, titles and sounds are also kept in lists.
 */
public class Player extends LivingEntity implements CommandSender, OfflinePlayer, InventoryHolder {

	private final Server server;
	private final String name;
	private String displayName;
	public final List<String> messages = new ArrayList<>();
	public final List<String> titles = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying;
	private float flySpeed = 0.1f, exp;
	private double health = 20;
	private int level;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Inventory openInventory;
	private final Set<Player> hidden = new HashSet<>();
	private final Set<PotionEffectType> potionEffects = new HashSet<>();
	private Scoreboard scoreboard;

	public Player(Server server, String name) {
		super(EntityType.PLAYER, server.getWorld("world").getSpawnLocation(), offlineUUID(name));
		this.server = server;
		this.name = name;
		this.displayName = name;
	}

	/**
	 * The name-based UUID that offline-mode servers use, not a Mojang account id.
	 */
	public static UUID offlineUUID(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public Server getServer() {
		return server;
	}

	@Override
	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Player getPlayer() {
		return this;
	}

	/** Operators and permissions are kept by the server under the name, so they may be given before the join. */
	@Override
	public boolean isOp() {
		return server.isOp(name);
	}

	@Override
	public boolean hasPermission(String permission) {
		return isOp() || server.getPermissions(name).contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		server.print("[" + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		titles.add(title + " " + subtitle);
		server.print("[" + name + "] title: " + title + " / " + subtitle);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sounds.add(sound);
		server.print("[" + name + "] sound: " + sound);
	}

	public void kickPlayer(String message) {
		server.print(name + " was kicked: " + message);
		server.quit(this);
	}

	/**
	 * Always the loopback address on port 25565.
	 */
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
		if (!allowFlight) {
			flying = false;
		}
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}

	public void setFlySpeed(float flySpeed) {
		this.flySpeed = flySpeed;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public float getExp() {
		return exp;
	}

	public void setExp(float exp) {
		this.exp = exp;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public boolean hasPotionEffect(PotionEffectType type) {
		return potionEffects.contains(type);
	}

	public void removePotionEffect(PotionEffectType type) {
		potionEffects.remove(type);
	}

	public Set<PotionEffectType> getActivePotionEffects() {
		return potionEffects;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public void closeInventory() {
		openInventory = null;
	}

	/**
	 * Does nothing in this stub.
	 */
	public void updateInventory() {
	}

	public void hidePlayer(Player other) {
		hidden.add(other);
	}

	public void showPlayer(Player other) {
		hidden.remove(other);
	}

	public boolean canSee(Player other) {
		return !hidden.contains(other);
	}

	public Set<Player> getHiddenPlayers() {
		return hidden;
	}

	public Scoreboard getScoreboard() {
		return scoreboard != null ? scoreboard : server.getScoreboardManager().getMainScoreboard();
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	/** A projectile launched from the eyes along the look direction. */
	public <T extends Entity> T launchProjectile(Class<T> type) {
		Location eyes = getLocation();
		// Eye height is fixed at 1.62 and speed at 1.5 times the look direction, whatever the
		// projectile type.
		eyes.setY(eyes.getY() + 1.62);
		T projectile = getWorld().spawn(eyes, type);
		Vector direction = eyes.getDirection().multiply(1.5);
		projectile.setVelocity(direction);
		return projectile;
	}
}
