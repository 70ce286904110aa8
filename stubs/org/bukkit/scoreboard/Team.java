// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): an entry belongs to one team of a board.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

public class Team {

	private final Scoreboard board;
	private final String name;
	private String prefix = "", suffix = "";
	private boolean allowFriendlyFire, canSeeFriendlyInvisibles;
	private final Set<String> entries = new LinkedHashSet<>();

	Team(Scoreboard board, String name) {
		this.board = board;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	/**
	 * Prefix and suffix take any length here; Bukkit rejects more than 16 characters.
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public void setAllowFriendlyFire(boolean enabled) {
		allowFriendlyFire = enabled;
	}

	public void setCanSeeFriendlyInvisibles(boolean enabled) {
		canSeeFriendlyInvisibles = enabled;
	}

	public void addEntry(String entry) {
		for (Team other : board.getTeams()) {
			other.entries.remove(entry);
		}
		entries.add(entry);
	}

	public Set<String> getEntries() {
		return new LinkedHashSet<>(entries);
	}

	public boolean hasEntry(String entry) {
		return entries.contains(entry);
	}
}
