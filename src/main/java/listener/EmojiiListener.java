/*
 * Swaps a few text emoticons in chat messages for matching symbol characters, so "<3" becomes a
 * heart.
 */
package listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class EmojiiListener implements Listener {

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		e.setMessage(e.getMessage().replace("<3", "❤").replace(":)", "☺").replace(":(", "☹").replace("o/", "☻/"));
	}

}
