package events;

import de.talsavel.lobby.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Only players in build mode (Main.build) may break or place blocks.
 */
public class Events implements Listener {

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		if(!Main.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		if(!Main.build.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

}
