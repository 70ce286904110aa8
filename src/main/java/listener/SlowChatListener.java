/*
 * When slow mode is on, a chat message sent within 3000 ms of the player's last accepted one is
 * cancelled with a warning. setSlowed toggles the static flag.
 */
package listener;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import utils.Config;

/**
 * While slowed, a player may send one chat message every 3 seconds.
 */
public class SlowChatListener implements Listener {

	private static boolean slowed;
	/**
	 * Static and keyed by UUID. Only accepted messages update the time, so a blocked message does
	 * not restart the wait.
	 */
	private static HashMap<UUID, Long> lastMessage = new HashMap<UUID, Long>();

	public static boolean isSlowed() {
		return slowed;
	}

	public static void setSlowed(boolean slowed) {
		SlowChatListener.slowed = slowed;
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		if(!slowed) {
			return;
		}
		Player p = e.getPlayer();
		long now = System.currentTimeMillis();
		Long last = lastMessage.get(p.getUniqueId());
		// For example, a message at 10000 ms after one at 8000 ms gives 2000, which is below 3000,
		// so it is blocked.
		if(last != null && now - last < 3000) {
			e.setCancelled(true);
			p.sendMessage(Config.getPREFIX() + "§cBitte warte kurz, der Chat ist verlangsamt!");
			return;
		}
		lastMessage.put(p.getUniqueId(), now);
	}

}
