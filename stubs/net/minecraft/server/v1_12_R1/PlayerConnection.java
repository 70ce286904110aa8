// Stand-in for the Minecraft 1.12.2 server internals (stubs/, not the real ones): keeps the action bar
// and the tab-list header and footer that packets carry on the player.
package net.minecraft.server.v1_12_R1;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

public class PlayerConnection {

	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat && ((PacketPlayOutChat) packet).b == ChatMessageType.GAME_INFO) {
			player.actionBar = ((PacketPlayOutChat) packet).a.toPlainText();
		} else if (packet instanceof PacketPlayOutPlayerListHeaderFooter) {
			PacketPlayOutPlayerListHeaderFooter p = (PacketPlayOutPlayerListHeaderFooter) packet;
			player.tabHeader = p.a == null ? null : p.a.toPlainText();
			player.tabFooter = p.b == null ? null : p.b.toPlainText();
		}
	}
}
