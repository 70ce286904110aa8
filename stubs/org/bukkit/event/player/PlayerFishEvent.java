// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one).
package org.bukkit.event.player;

import org.bukkit.entity.FishHook;
import org.bukkit.entity.Player;

public class PlayerFishEvent extends PlayerEvent {

	public enum State {
		IN_GROUND
	}

	private final FishHook hook;
	private final State state;

	public PlayerFishEvent(Player player, FishHook hook, State state) {
		super(player);
		this.hook = hook;
		this.state = state;
	}

	public FishHook getHook() {
		return hook;
	}

	public State getState() {
		return state;
	}
}
