/*
 * Right-clicking with a feather flings the player forward and upward with a wing-flap sound.
 * Unlike the other gadgets, the event is not cancelled.
 */
package Gadgets;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class JumpboostGadget implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getItem() == null) {
				return;
			}
			if(e.getItem().getType() == Material.FEATHER) {
				Player p = e.getPlayer();
				// The look direction is scaled by 1.5 and its Y is then replaced with 1.2, so
				// looking up or down changes only the forward push.
				p.setVelocity(p.getLocation().getDirection().multiply(1.5D).setY(1.2D));
				p.playSound(p.getLocation(), Sound.ENTITY_ENDERDRAGON_FLAP, 1, 1);
			}
		}
	}

}
