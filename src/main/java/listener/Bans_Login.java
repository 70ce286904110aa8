package listener;

import de.talsavel.lobby.Bans;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Bans_Login implements Listener {

  @EventHandler
  public void onLogin(PlayerLoginEvent e) {
    Player p = e.getPlayer();

    // Ban data is read under keys formed from the player's UUID plus a suffix.
    String date = Bans.get(p.getUniqueId().toString() + ".date");
    String name = Bans.get(p.getUniqueId().toString() + ".player");

    Date now = new Date();
    Calendar calendar = new GregorianCalendar();
    calendar.setTime(now);
    DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    // A non-null reason marks the player as banned.
    if (Bans.get(p.getUniqueId().toString() + ".reason") != null) {
      // The ban holds until the stored dd.MM.yyyy day begins; from then on it is released. A date
      // that cannot be read keeps the ban.
      Date end = dateFormat.parse(date, new ParsePosition(0));
      if (end == null || now.before(end)) {
        e.disallow(PlayerLoginEvent.Result.KICK_BANNED,
            "§cDu wurdest gebannt von: §c§l" + name + "!");
        for (Player pall : Bukkit.getOnlinePlayers()) {
          if (pall.hasPermission("lobby.ban")) {
            pall.sendMessage("§7(§cAlert§7) §c" + p.getName() + "§7hat versucht den Server zu betreten!");
          }
        }
        return;
      } else {
        // From the end day on, the player's UUID key is set to null and the login goes through.
        Bans.set(p.getUniqueId().toString(), null);
      }
    }
  }
}
