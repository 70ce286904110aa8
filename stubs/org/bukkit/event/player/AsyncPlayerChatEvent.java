// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Carries a chat message and its editable format.
 */
public class AsyncPlayerChatEvent extends PlayerEvent {

	private String format = "<%1$s> %2$s";
	private String message;

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
