// Stand-in for CraftBukkit 1.12.2 (stubs/, not the real one): the player with its server-side handle.
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.PlayerConnection;

import org.bukkit.Server;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {

	private final EntityPlayer handle = new EntityPlayer();
	public String actionBar, tabHeader, tabFooter;

	public CraftPlayer(Server server, String name) {
		super(server, name);
		handle.playerConnection = new PlayerConnection(this);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
