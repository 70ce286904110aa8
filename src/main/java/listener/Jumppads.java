/*
 * Launches any player who moves onto a gold pressure plate forward along their look direction and
 * upward, with a flap sound.
 */
package listener;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class Jumppads implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if(e.getTo().getBlock().getType() == Material.GOLD_PLATE) {
			Player p = e.getPlayer();
			// Y is fixed at 1.0 after doubling the direction, so looking up or down changes only
			// the forward push.
			p.setVelocity(p.getLocation().getDirection().multiply(2.0D).setY(1.0D));
			p.playSound(p.getLocation(), Sound.ENTITY_ENDERDRAGON_FLAP, 1, 1);
		}
	}

}
