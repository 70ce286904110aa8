package Gadgets;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.util.Vector;

public class EnterhakenGadget implements Listener {

	@EventHandler
	public void onFish(PlayerFishEvent e) {
		// IN_GROUND: the rod is reeled in while its hook is stuck in a block.
		if(e.getState() == PlayerFishEvent.State.IN_GROUND) {
			Player p = e.getPlayer();
			Location hook = e.getHook().getLocation();
			Vector v = hook.toVector().subtract(p.getLocation().toVector()).multiply(0.3D).setY(1.0D);
			p.setVelocity(v);
		}
	}

}
