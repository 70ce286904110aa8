// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): values under dotted paths in nested
// sections, with defaults that copyDefaults writes out.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;

/**
 * Keeps configuration values in nested LinkedHashMaps addressed by dot-separated paths; reads fall
 * back to an optional defaults configuration, and subclasses turn the maps into text.
 */
public abstract class FileConfiguration {

	protected Map<String, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private final Options options = new Options();

	public class Options {
		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean create) {
		Map<String, Object> current = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object next = current.get(keys[i]);
			if (!(next instanceof Map)) {
				if (!create) {
					return null;
				}
				next = new LinkedHashMap<String, Object>();
				current.put(keys[i], next);
			}
			current = (Map<String, Object>) next;
		}
		return current;
	}

	private static String last(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	/** A null value removes the path. */
	public void set(String path, Object value) {
		if (value == null) {
			Map<String, Object> s = section(path, false);
			if (s != null) {
				s.remove(last(path));
			}
		} else {
			section(path, true).put(last(path), value);
		}
	}

	/**
	 * Sections are plain maps in this stub, so a path that names a section returns a Map, where
	 * Bukkit returns a ConfigurationSection.
	 */
	public Object get(String path) {
		Map<String, Object> s = section(path, false);
		Object value = s == null ? null : s.get(last(path));
		return value == null && defaults != null ? defaults.get(path) : value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object v = get(path);
		return v instanceof Map || v == null ? null : v.toString();
	}

	public int getInt(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public double getDouble(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object v = get(path);
		return v instanceof Boolean ? (Boolean) v : false;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object v = get(path);
		if (v instanceof List) {
			for (Object o : (List<?>) v) {
				if (o != null) {
					list.add(o.toString());
				}
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> into, Map<String, Object> from) {
		for (Map.Entry<String, Object> e : from.entrySet()) {
			Object mine = into.get(e.getKey());
			if (mine == null) {
				into.put(e.getKey(), e.getValue());
			} else if (mine instanceof Map && e.getValue() instanceof Map) {
				merge((Map<String, Object>) mine, (Map<String, Object>) e.getValue());
			}
		}
	}

	/**
	 * Missing keys from the defaults are written into root itself, and only by this method, never
	 * by saveToString.
	 */
	public void save(File file) throws IOException {
		if (options.copyDefaults && defaults != null) {
			merge(root, defaults.root);
		}
		if (file.getAbsoluteFile().getParentFile() != null) {
			file.getAbsoluteFile().getParentFile().mkdirs();
		}
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		loadFromString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	public abstract String saveToString();

	public abstract void loadFromString(String contents) throws InvalidConfigurationException;
}
