// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): the YAML text through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Turns the nested maps into block-style YAML with two-space indents, and back, through SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

	private static Yaml yaml() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		options.setIndent(2);
		return new Yaml(options);
	}

	/** A missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try {
				cfg.load(file);
			} catch (IOException | InvalidConfigurationException e) {
				e.printStackTrace();
			}
		}
		return cfg;
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration cfg = new YamlConfiguration();
		try {
			cfg.loadFromString(new BufferedReader(reader).lines().collect(Collectors.joining("\n")));
		} catch (InvalidConfigurationException e) {
			e.printStackTrace();
		}
		return cfg;
	}

	@Override
	public String saveToString() {
		return root.isEmpty() ? "" : yaml().dump(root);
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		try {
			Object loaded = yaml().load(contents);
			// A top level that is not a map, such as a single scalar, gives an empty configuration
			// here, where Bukkit throws InvalidConfigurationException.
			root = loaded instanceof Map ? sections((Map<?, ?>) loaded) : new LinkedHashMap<String, Object>();
		} catch (YAMLException | ClassCastException e) {
			throw new InvalidConfigurationException(e);
		}
	}

	private static Map<String, Object> sections(Map<?, ?> map) {
		Map<String, Object> result = new LinkedHashMap<>();
		for (Map.Entry<?, ?> e : map.entrySet()) {
			result.put(String.valueOf(e.getKey()), e.getValue() instanceof Map ? sections((Map<?, ?>) e.getValue()) : e.getValue());
		}
		return result;
	}
}
