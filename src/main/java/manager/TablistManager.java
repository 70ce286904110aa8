/*
 * Sets the tab-list header and footer for one player by building a 1.12 header/footer packet and
 * sending it straight over that player's connection.
 */
package manager;

import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;

import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class TablistManager {

	/**
	 * The 1.12 packet has no constructor taking the texts, so its private fields a (header) and
	 * b (footer) are filled by reflection.
	 */
	public static void headerfooterTablist(Player p, String header, String footer) {
		PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter();
		try {
			Field a = PacketPlayOutPlayerListHeaderFooter.class.getDeclaredField("a");
			a.setAccessible(true);
			// JsonPrimitive quotes and escapes the header, so quotes or backslashes in it still
			// give valid JSON. For example, Lobby becomes {"text": "Lobby"}.
			a.set(packet, IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(header) + "}"));
			Field b = PacketPlayOutPlayerListHeaderFooter.class.getDeclaredField("b");
			b.setAccessible(true);
			b.set(packet, IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(footer) + "}"));
		} catch (NoSuchFieldException | IllegalAccessException e) {
			e.printStackTrace();
			// When a field is missing or inaccessible, no packet is sent and the player's tab list
			// stays as it was.
			return;
		}
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}

}
