// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * The result stays ALLOWED until disallow sets both result and message.
 */
public class PlayerLoginEvent extends PlayerEvent {

	public enum Result {
		ALLOWED, KICK_BANNED
	}

	private Result result = Result.ALLOWED;
	private String kickMessage = "";

	public PlayerLoginEvent(Player player) {
		super(player);
	}

	public Result getResult() {
		return result;
	}

	public String getKickMessage() {
		return kickMessage;
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.kickMessage = message;
	}
}
