/*
 * Checks what enabling and disabling the plugin leave behind: the files and settings written on
 * enable, the executors bound to its plugin.yml commands, the status line printed on disable, the
 * update check against a local HTTP server, and the clock on the action bar. Each test runs
 * against the server and helpers that LobbyTest provides. The first two tests stop or restart the
 * plugin themselves and enable it again before they return.
 */
package de.talsavel.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class StartTest extends LobbyTest {

	@Test
	void enableWritesTheFilesAndRegistersEveryCommandDisablePrintsTheBanner() throws Exception {
		assertTrue(new File("plugins/LobbySystem/config.yml").exists());
		assertTrue(yml("../LobbySystem/config.yml").getBoolean("Config.Scoreboard"));
		assertTrue(new File(DATA, "wartung.yml").exists());
		assertTrue(new File(DATA, "motd.yml").exists());
		assertEquals("§3§l[Lobby] §7» ", yml("config.yml").getString("Config.Prefix"));
		for (String name : Main.getPlugin().getDescription().getCommands().keySet()) {
			if (!name.equals("linfo") && !name.equals("help")) {
				// Every command except linfo and help must have its own executor. A PluginCommand
				// whose executor was never set still has the plugin itself as its executor.
				assertNotSame(Main.getPlugin(), server.getPluginCommand(name).getExecutor(), name);
			}
		}
		join("Enabler");
		try {
			assertTrue(console(() -> server.stop()).contains("Plugin Status: Disabled!"));
		} finally {
			// Runs even when the assertion fails, so later tests do not meet a disabled plugin.
			restart();
		}
	}

	/** The update server is served on a loopback address here; enabling prints what it answered. */
	@Test
	void updateCheckAtEnableComparesTheServedVersionWithThePluginVersion() throws Exception {
		// Port 0 lets the system pick a free port, which getAddress reads back when the URL is
		// built.
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// A one-element array lets the handler lambda see the answer change between restarts.
		String[] answer = { "2.0" };
		http.createContext("/", exchange -> {
			byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		http.start();
		String before = System.getProperty("lobby.updater.url");
		try {
			System.setProperty("lobby.updater.url", "http://127.0.0.1:" + http.getAddress().getPort() + "/?resource=");
			assertTrue(console(LobbyTest::restart).contains("An update was found! New version: 2.0!"));
			answer[0] = "1.0";
			assertTrue(console(LobbyTest::restart).contains("You are running the latest version: 1.0!"));
		} finally {
			http.stop(0);
			System.setProperty("lobby.updater.url", before);
		}
		// Once the local server is gone and the property is restored, enabling must report that
		// the check failed.
		assertTrue(console(LobbyTest::restart).contains("Could not check for updates!"));
	}

	@Test
	void actionBarShowsTheClockEverySecond() {
		Player p = join("Clocky");
		// Twenty scheduler ticks are one second of server time, the period that the test name
		// gives the clock.
		for (int i = 0; i < 20; i++) {
			server.tick();
		}
		// PlayerConnection under stubs stores the plain text of each GAME_INFO chat packet in this
		// field.
		String bar = ((org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer) p).actionBar;
		assertTrue(bar.matches("§7§lAktuelle Zeit§8: §b\\d\\d:\\d\\d:\\d\\d"), bar);
	}
}
