/*
 * Formats each chat message as a rank label, the sender's name and a rank colour. The rank comes
 * from the first matching permission, checked from Owner down to Premium; operators count as Owner
 * and everyone else as Spieler.
 */
package listener;

import de.talsavel.lobby.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
  Main plugin;

  @EventHandler
  public void onChat(AsyncPlayerChatEvent e) {
    Player p = e.getPlayer();
    // The message is referenced as %2$s so that '%' in chat text is not parsed as a format specifier
    if (p.hasPermission("system.owner") || p.isOp()) {
      // The colour and bold codes after the separator carry into the message text, so an Owner's
      // messages appear bold dark red.
      e.setFormat("§4§lOwner | " + p.getName() + " §7‣ §4§l" + "%2$s");
    } else if (p.hasPermission("system.admin")) {
      e.setFormat("§cAdmin | " + p.getName() + " §7‣ §c" + "%2$s");
    } else if (p.hasPermission("system.developer")) {
      e.setFormat("§bDeveloper | " + p.getName() + " §7‣ §b" + "%2$s");
    } else if (p.hasPermission("system.srmod")) {
      e.setFormat("§2§lSrModerator | " + p.getName() + " §7‣ §2§l" + "%2$s");
    } else if (p.hasPermission("system.mod")) {
      e.setFormat("§2Moderator | " + p.getName() + " §7‣ §2" + "%2$s");
    } else if (p.hasPermission("system.srsupporter")) {
      e.setFormat("§e§lSrSupporter | " + p.getName() + " §7‣ §e§l" + "%2$s");
    } else if (p.hasPermission("system.supporter")) {
      e.setFormat("§eSupporter | " + p.getName() + " §7‣ §e" + "%2$s");
    } else if (p.hasPermission("system.srbuilder")) {
      e.setFormat("§6§lSrBuilder | " + p.getName() + " §7‣ §6§l" + "%2$s");
    } else if (p.hasPermission("system.builder")) {
      e.setFormat("§6Builder | " + p.getName() + " §7‣ §6" + "%2$s");
    } else if (p.hasPermission("system.youtuber")) {
      e.setFormat("§5§lYoutuber | " + p.getName() + " §7‣ §5" + "%2$s");
    } else if (p.hasPermission("system.premium")) {
      e.setFormat("§3§lPremium | " + p.getName() + " §7‣ §3" + "%2$s");
    } else {
      // This is the fallback for any sender without the listed permissions, and both the name and
      // the message stay grey.
      e.setFormat("§7Spieler | §7" + p.getName() + " §7‣ " + "%2$s");
    }
  }
}
