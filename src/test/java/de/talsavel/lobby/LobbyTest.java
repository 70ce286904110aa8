package de.talsavel.lobby;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;

/**
 * The shared fixture: one stand-in server, started once in a fresh working folder, loads the plugin
 * from plugin.yml; each test joins players of its own.
 */
public abstract class LobbyTest {

	protected static Server server;
	protected static final File DATA = new File("plugins/LobbySystem - SpigotMC");

	@BeforeAll
	static void startOnce() throws Exception {
		if (server == null) {
			if (new File("plugins").exists()) {
				try (Stream<Path> files = Files.walk(new File("plugins").toPath())) {
					files.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete());
				}
			}
			server = Server.start();
		}
	}

	/** A new server in the same folder, as after a restart. */
	protected static void restart() throws Exception {
		server = Server.start();
	}

	/** Joins a player holding these permissions ("op" makes an operator); null when refused. */
	protected static Player join(String name, String... permissions) {
		for (String permission : permissions) {
			if (permission.equals("op")) {
				server.setOp(name);
			} else {
				server.addPermission(name, permission);
			}
		}
		return server.join(name);
	}

	/** A chat line or command typed by the player. */
	protected static void say(Player p, String line) {
		server.chat(p, line);
	}

	protected static boolean got(Player p, String text) {
		return p.messages.stream().anyMatch(m -> ChatColor.stripColor(m).contains(text));
	}

	protected static YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File(DATA, name));
	}

	protected interface Action {
		void run() throws Exception;
	}

	/** What the console prints, errors included, while the action runs. */
	protected static String console(Action action) throws Exception {
		PrintStream out = System.out;
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		System.setErr(System.out);
		try {
			action.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return captured.toString();
	}

	protected static void delete(String name) throws IOException {
		Files.deleteIfExists(new File(DATA, name).toPath());
	}
}
