// Stand-in for a Spigot 1.12.2 server console (stubs/, not the real one): starts the Server with the
// plugin in the working directory, ticks it 20 times a second and reads the lines of HOST.md (see the
// README) from standard input; "stop" or the end of input disables the plugin and exits.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;

public class Console {

	private static final String END = "\u0000end";

	public static void main(String[] args) throws Exception {
		Server server = Server.start();
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;) {
					lines.add(line);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			lines.add(END);
		});
		reader.setDaemon(true);
		reader.start();
		long nextTick = System.nanoTime();
		while (true) {
			if (System.nanoTime() >= nextTick) {
				server.tick();
				nextTick += 50_000_000L;
			}
			String line = lines.poll(Math.max(0, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
			if (line == null) {
				continue;
			} else if (line.equals(END) || line.trim().equals("stop")) {
				break;
			} else if (!line.trim().isEmpty()) {
				try {
					run(server, line.trim());
				} catch (RuntimeException e) {
					server.log("Could not run console line '" + line + "'", e);
				}
			}
		}
		server.stop();
		System.exit(0);
	}

	private static void run(Server server, String line) {
		String[] w = line.split("\\s+");
		int colon = line.indexOf(": ");
		if (colon > 0 && !line.substring(0, colon).contains(" ")) {
			Player p = online(server, line.substring(0, colon));
			if (p != null) {
				server.chat(p, line.substring(colon + 2));
			}
		} else if (w[0].equals("join")) {
			Player p = server.join(w[1]);
			if (p != null && w.length > 2) {
				((CraftPlayer) p).getHandle().ping = Integer.parseInt(w[2]);
			}
		} else if (w[0].equals("quit") && w.length == 2 && server.getPlayerExact(w[1]) != null) {
			server.quit(server.getPlayerExact(w[1]));
		} else if (w[0].equals("op") && w.length == 2) {
			server.setOp(w[1]);
		} else if (w[0].equals("perm") && w.length == 3) {
			server.addPermission(w[1], w[2]);
		} else if (w[0].equals("give") && w.length == 3) {
			Player p = online(server, w[1]);
			if (p != null) {
				p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(Material.valueOf(w[2].toUpperCase())));
			}
		} else if (w[0].equals("block") && w.length == 5) {
			server.getWorld("world").setType(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Material.valueOf(w[4].toUpperCase()));
		} else if (w[0].equals("ping") && w.length == 1) {
			server.print("MOTD: " + server.ping());
		} else if (w[0].equals("show") && w.length == 2) {
			Player p = online(server, w[1]);
			if (p != null) {
				show(server, (CraftPlayer) p);
			}
		} else if (w.length > 1 && server.getPlayerExact(w[0]) != null && player(server, server.getPlayerExact(w[0]), w)) {
			return;
		} else {
			server.dispatch(server.getConsoleSender(), line);
		}
	}

	/** The lines that start with an online player's name; false when the rest is none of them. */
	private static boolean player(Server server, Player p, String[] w) {
		switch (w[1] + "/" + w.length) {
		case "hold/3":
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			return true;
		case "right/2":
			server.rightClick(p);
			return true;
		case "click/3":
			server.click(p, Integer.parseInt(w[2]));
			return true;
		case "close/2":
			p.closeInventory();
			return true;
		case "move/5":
			server.move(p, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			return true;
		case "respawn/2":
			server.respawn(p);
			return true;
		case "break/5":
			server.breakBlock(p, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
			return true;
		case "place/6":
			server.placeBlock(p, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]), Material.valueOf(w[5].toUpperCase()));
			return true;
		case "fish/5":
			server.fish(p, Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]));
			return true;
		default:
			return false;
		}
	}

	private static Player online(Server server, String name) {
		Player p = server.getPlayerExact(name);
		if (p == null) {
			server.print(name + " is not online");
		}
		return p;
	}

	private static void show(Server server, CraftPlayer p) {
		List<String> out = new ArrayList<>();
		out.add("location: " + p.getLocation());
		out.add("game mode: " + p.getGameMode() + ", flying: " + p.isFlying() + " (allowed: " + p.getAllowFlight() + ")");
		out.add("health: " + p.getHealth() + ", level: " + p.getLevel() + ", exp: " + p.getExp());
		out.add("helmet: " + p.getInventory().getHelmet());
		StringBuilder hotbar = new StringBuilder("hotbar (held " + p.getInventory().getHeldItemSlot() + "):");
		for (int i = 0; i < 9; i++) {
			hotbar.append(" ").append(i).append("=").append(p.getInventory().getItem(i));
		}
		out.add(hotbar.toString());
		Inventory open = p.getOpenInventory();
		if (open != null) {
			out.add("open inventory: " + open.getName());
			for (int i = 0; i < open.getSize(); i++) {
				if (open.getItem(i) != null) {
					out.add("  " + i + ": " + open.getItem(i));
				}
			}
		}
		Objective sidebar = p.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
		if (sidebar != null) {
			out.add("sidebar: " + sidebar.getDisplayName());
			for (String entry : sidebar.getEntriesByScore()) {
				out.add("  " + entry);
			}
		}
		out.add("tab header: " + p.tabHeader);
		out.add("tab footer: " + p.tabFooter);
		for (Team t : p.getScoreboard().getTeams()) {
			if (!t.getEntries().isEmpty()) {
				out.add("team " + t.getName() + " prefix: " + t.getPrefix() + " entries: " + t.getEntries());
			}
		}
		out.add("action bar: " + p.actionBar);
		List<String> hidden = new ArrayList<>();
		for (Player h : p.getHiddenPlayers()) {
			hidden.add(h.getName());
		}
		out.add("hidden players: " + hidden);
		out.add("velocity: " + p.getVelocity() + ", passenger of: " + vehicle(server, p));
		out.add("potion effects: " + p.getActivePotionEffects());
		for (String line : out) {
			server.print("[" + p.getName() + "] " + line);
		}
	}

	private static String vehicle(Server server, Player p) {
		for (org.bukkit.entity.Entity e : server.getWorld("world").getEntities()) {
			if (e.getPassenger() == p) {
				return e.getType().toString();
			}
		}
		return "none";
	}
}
