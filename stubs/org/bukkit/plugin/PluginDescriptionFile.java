// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): what plugin.yml says.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	/**
	 * Nothing is checked on load, unlike Bukkit, which throws InvalidDescriptionException; a
	 * missing name fails here in its getter with NullPointerException.
	 */
	public PluginDescriptionFile(InputStream in) {
		yml = new Yaml().load(in);
	}

	public String getName() {
		return yml.get("name").toString();
	}

	public String getMain() {
		return yml.get("main").toString();
	}

	public String getVersion() {
		return yml.get("version").toString();
	}

	@SuppressWarnings("unchecked")
	public List<String> getAuthors() {
		return yml.get("authors") != null ? (List<String>) yml.get("authors") : new ArrayList<String>();
	}

	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() {
		return yml.get("commands") != null ? (Map<String, Map<String, Object>>) yml.get("commands") : new LinkedHashMap<String, Map<String, Object>>();
	}
}
