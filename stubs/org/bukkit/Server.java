// Stand-in for a Spigot 1.12.2 server (stubs/, not the real one): it holds the online players, the
// one world, the plugin with its commands, listeners and tasks, and does what the host does for them.
package org.bukkit;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.FishHook;
import org.bukkit.entity.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {

	/** The description of the plugin being constructed, read by JavaPlugin's constructor. */
	public static PluginDescriptionFile loading;

	private final List<Player> players = new ArrayList<>();
	private final World world = new World("world");
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private JavaPlugin plugin;
	private final Set<String> ops = new HashSet<>();
	private final Map<String, Set<String>> permissions = new HashMap<>();

	/** Loads the plugin that plugin.yml on the class path names, registers its commands and enables it. */
	public static Server start() throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			loading = new PluginDescriptionFile(in);
		}
		server.plugin = (JavaPlugin) Class.forName(loading.getMain()).getDeclaredConstructor().newInstance();
		for (Map.Entry<String, Map<String, Object>> e : loading.getCommands().entrySet()) {
			PluginCommand cmd = new PluginCommand(e.getKey(), e.getValue(), server.plugin);
			server.commands.put(cmd.getName(), cmd);
			for (String alias : cmd.getAliases()) {
				server.commands.putIfAbsent(alias.toLowerCase(), cmd);
			}
		}
		// Enables the plugin straight after constructing it; no onLoad call comes first, unlike a
		// Bukkit server, which loads each plugin before enabling it.
		server.plugin.onEnable();
		return server;
	}

	public void stop() {
		// Only calls onDisable; a Bukkit server also cancels the plugin's tasks and unregisters
		// its listeners when it disables the plugin.
		plugin.onDisable();
	}

	public void tick() {
		scheduler.tick();
	}

	public void print(String line) {
		System.out.println(ChatColor.stripColor(line));
	}

	public void log(String what, Throwable t) {
		System.err.println(what);
		t.printStackTrace();
	}

	// ---- what players and the console do ----

	public void setOp(String name) {
		ops.add(name.toLowerCase());
	}

	public boolean isOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	public void addPermission(String name, String permission) {
		getPermissions(name).add(permission);
	}

	public Set<String> getPermissions(String name) {
		return permissions.computeIfAbsent(name.toLowerCase(), n -> new HashSet<>());
	}

	/** Login, then join when allowed; null when the login was refused. */
	public Player join(String name) {
		Player p = new CraftPlayer(this, name);
		PlayerLoginEvent login = new PlayerLoginEvent(p);
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			print(name + " could not log in: " + login.getKickMessage());
			return null;
		}
		players.add(p);
		PlayerJoinEvent join = new PlayerJoinEvent(p, "§e" + name + " joined the game");
		pluginManager.callEvent(join);
		if (join.getJoinMessage() != null) {
			broadcastMessage(join.getJoinMessage());
		}
		return p;
	}

	/** Fires the quit event while the player is still online, then removes it. */
	public void quit(Player p) {
		if (!players.contains(p)) {
			return;
		}
		PlayerQuitEvent e = new PlayerQuitEvent(p, "§e" + p.getName() + " left the game");
		pluginManager.callEvent(e);
		players.remove(p);
		if (e.getQuitMessage() != null) {
			broadcastMessage(e.getQuitMessage());
		}
	}

	/** Runs "/name args" (the slash is optional) for a player or the console. */
	public void dispatch(CommandSender sender, String line) {
		String[] parts = line.trim().replaceFirst("^/", "").split("\\s+");
		PluginCommand cmd = commands.get(parts[0].toLowerCase());
		if (cmd == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			if (!cmd.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length))) {
				for (String usage : cmd.getUsage().replace("<command>", parts[0]).split("\n")) {
					sender.sendMessage(usage);
				}
			}
		} catch (Throwable t) {
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			log("Unhandled exception executing command '" + line + "'", t);
		}
	}

	/** A chat line; one starting with / is a command. */
	public void chat(Player p, String message) {
		if (message.startsWith("/")) {
			dispatch(p, message);
			return;
		}
		// Fired on the calling thread, whereas a Bukkit server fires player chat events
		// asynchronously.
		AsyncPlayerChatEvent e = new AsyncPlayerChatEvent(p, message);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) {
			broadcastMessage(String.format(e.getFormat(), p.getDisplayName(), e.getMessage()));
		}
	}

	public void rightClick(Player p) {
		pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getInventory().getItem(p.getInventory().getHeldItemSlot())));
	}

	/** A click on a slot of the open inventory; past its size (or with none open) the player's own. Uncancelled, the item is taken. */
	public void click(Player p, int slot) {
		Inventory top = p.getOpenInventory();
		Inventory clicked = top != null && slot < top.getSize() ? top : p.getInventory();
		int index = clicked == top || top == null ? slot : slot - top.getSize();
		InventoryClickEvent e = new InventoryClickEvent(p, top != null ? top : p.getInventory(), clicked, index);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) {
			clicked.setItem(index, null);
		}
	}

	public void move(Player p, double x, double y, double z) {
		Location to = p.getLocation();
		to.setX(x);
		to.setY(y);
		to.setZ(z);
		PlayerMoveEvent e = new PlayerMoveEvent(p, p.getLocation(), to);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) {
			p.teleport(e.getTo());
		}
	}

	public void respawn(Player p) {
		PlayerRespawnEvent e = new PlayerRespawnEvent(p, world.getSpawnLocation());
		pluginManager.callEvent(e);
		p.teleport(e.getRespawnLocation());
	}

	public void breakBlock(Player p, int x, int y, int z) {
		Block b = world.getBlockAt(x, y, z);
		BlockBreakEvent e = new BlockBreakEvent(b, p);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) {
			b.setType(Material.AIR);
		}
	}

	public void placeBlock(Player p, int x, int y, int z, Material type) {
		Block b = world.getBlockAt(x, y, z);
		BlockPlaceEvent e = new BlockPlaceEvent(b, p);
		pluginManager.callEvent(e);
		if (!e.isCancelled()) {
			b.setType(type);
		}
	}

	/** Reels in a hook that lies in the ground at x y z. */
	public void fish(Player p, double x, double y, double z) {
		FishHook hook = world.spawn(new Location(world, x, y, z), FishHook.class);
		pluginManager.callEvent(new PlayerFishEvent(p, hook, PlayerFishEvent.State.IN_GROUND));
	}

	/** A server-list ping: the MOTD it answers with. */
	public String ping() {
		ServerListPingEvent e = new ServerListPingEvent("A Minecraft Server");
		pluginManager.callEvent(e);
		return e.getMotd();
	}

	// ---- the API the plugin calls through Bukkit ----

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		// A copy, unlike CraftBukkit, which returns an unmodifiable view of the live list.
		return new ArrayList<>(players);
	}

	/** The exact name, else the shortest online name that starts with it, ignoring case. */
	public Player getPlayer(String name) {
		Player found = getPlayerExact(name);
		if (found != null) {
			return found;
		}
		for (Player p : players) {
			if (p.getName().toLowerCase().startsWith(name.toLowerCase()) && (found == null || p.getName().length() < found.getName().length())) {
				found = p;
			}
		}
		return found;
	}

	public Player getPlayer(UUID id) {
		for (Player p : players) {
			if (p.getUniqueId().equals(id)) {
				return p;
			}
		}
		return null;
	}

	public Player getPlayerExact(String name) {
		for (Player p : players) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	/** Online or not: the offline-mode UUID of the name. */
	public OfflinePlayer getOfflinePlayer(String name) {
		Player online = getPlayerExact(name);
		if (online != null) {
			return online;
		}
		UUID id = Player.offlineUUID(name);
		return new OfflinePlayer() {
			public UUID getUniqueId() {
				return id;
			}

			public String getName() {
				return name;
			}
		};
	}

	public Inventory createInventory(InventoryHolder holder, int size, String title) {
		return new Inventory(holder, size, title);
	}

	public int broadcastMessage(String message) {
		for (Player p : getOnlinePlayers()) {
			p.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
