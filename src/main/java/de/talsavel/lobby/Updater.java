package de.talsavel.lobby;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks the update server for the resource's latest version. The base URL can be replaced with
 * the system property lobby.updater.url; the resource id is appended to it.
 */
public class Updater {

	private JavaPlugin plugin;
	private int resourceId;
	private String latestVersion;

	public Updater(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public boolean checkForUpdates() throws Exception {
		String base = System.getProperty("lobby.updater.url", "https://api.spigotmc.org/legacy/update.php?resource=");
		HttpURLConnection con = (HttpURLConnection) new URL(base + resourceId).openConnection();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8))) {
			latestVersion = reader.readLine().trim();
		}
		return !latestVersion.equals(plugin.getDescription().getVersion());
	}

	/**
	 * Null until checkForUpdates has run.
	 */
	public String getLatestVersion() {
		return latestVersion;
	}

	public String getResourceURL() {
		return "https://www.spigotmc.org/resources/" + resourceId;
	}

}
