package Gadgets;

import org.bukkit.Material;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class EnderperleGadget implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getItem() == null) {
				return;
			}
			if(e.getItem().getType() == Material.ENDER_PEARL) {
				// Cancels the normal throw, which would use up the pearl; the player rides a
				// launched pearl instead.
				e.setCancelled(true);
				Player p = e.getPlayer();
				EnderPearl pearl = p.launchProjectile(EnderPearl.class);
				pearl.setPassenger(p);
			}
		}
	}

}
