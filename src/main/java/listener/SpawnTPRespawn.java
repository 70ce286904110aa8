/*
 * On respawn, sends players to the lobby spawn from SpawnTP.yml when one is set. Otherwise the
 * normal respawn point stands.
 */
package listener;

import commands.LobbyCMD;

import org.bukkit.Location;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerRespawnEvent;

public class SpawnTPRespawn implements Listener {

	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		Location spawn = LobbyCMD.getSpawn();
		if(spawn != null) {
			e.setRespawnLocation(spawn);
		}
	}

}
