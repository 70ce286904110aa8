/*
 * Shows the configured action-bar text followed by the current server time to every online player.
 * Each call to updateTimeBar formats the time once and sends one action-bar packet per player, so
 * the caller has to repeat it to keep the clock moving.
 */
package de.talsavel.lobby;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.minecraft.server.v1_12_R1.ChatMessageType;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

import utils.Config;

public class ActionBar {

	private static void sendActionbar(Player p, String msg) {
		// The message goes into a JSON text object after '&' codes become '§' colour codes, so
		// "&aTime " arrives as "§aTime ".
		IChatBaseComponent ibc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + ChatColor.translateAlternateColorCodes('&', msg) + "\"}");
		// GAME_INFO routes the text to the action bar above the hotbar instead of the chat window.
		PacketPlayOutChat packet = new PacketPlayOutChat(ibc, ChatMessageType.GAME_INFO);
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
	}
	
	 public static void updateTimeBar() {
		    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		    String msg = Config.getACTIONBAR() + sdf.format(new Date());
		    Bukkit.getOnlinePlayers().forEach(current -> sendActionbar(current, msg));
		  }
}
