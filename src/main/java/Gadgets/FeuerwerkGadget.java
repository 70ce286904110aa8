/*
 * Right-clicking with a firework rocket in hand launches a red large-ball firework at the player's
 * feet instead of the normal use. The event is cancelled first. A firework entity is then spawned,
 * and its meta is edited and written back.
 */
package Gadgets;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.FireworkMeta;

public class FeuerwerkGadget implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			if(e.getItem() == null) {
				return;
			}
			if(e.getItem().getType() == Material.FIREWORK) {
				// Cancelled so the rocket in the hotbar is not used up.
				e.setCancelled(true);
				Player p = e.getPlayer();
				// Spawned at the player's own location, so the rocket rises from where they stand.
				Firework fw = (Firework) p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK);
				FireworkMeta meta = fw.getFireworkMeta();
				meta.addEffect(FireworkEffect.builder().withColor(Color.RED).with(FireworkEffect.Type.BALL_LARGE).build());
				// Power sets how long the rocket flies before it bursts.
				meta.setPower(1);
				// Writes the edited meta back onto the entity, since edits to the meta object
				// alone do not reach the rocket.
				fw.setFireworkMeta(meta);
			}
		}
	}

}
