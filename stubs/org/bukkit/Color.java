// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit;

public final class Color {

	public static final Color RED = new Color(0xFF0000);

	private final int rgb;

	private Color(int rgb) {
		this.rgb = rgb;
	}
}
