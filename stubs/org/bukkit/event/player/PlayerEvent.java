// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one). The host heeds the cancel flag only
// on the events that real Bukkit lets cancel (chat, interact, move, fish).
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.CancellableEvent;

public abstract class PlayerEvent extends CancellableEvent {

	private final Player player;

	protected PlayerEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}
}
