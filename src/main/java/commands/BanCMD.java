/*
 * Handles /ban for staff. With no arguments it lists the ban IDs and syntax. With two arguments it
 * either shows a player's stored ban (check) or bans by ID, and with four or more it bans for a
 * custom length with a free-text reason. Bans are kept in the Bans store under the target's UUID
 * plus ".name", ".date", ".reason" and ".player", and a present ".date" entry is what marks a
 * player as banned. Both ban paths add a length to the current time, store the end as
 * day-precision text and kick the target if online.
 */
package commands;

import de.talsavel.lobby.Bans;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import utils.Config;

public class BanCMD implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        CommandSender p = sender;

        if (p.hasPermission("lobby.ban")) {

            if (args.length == 0) {
                p.sendMessage(Config.getPREFIX() + "§6Ban ID's");
                p.sendMessage("§7⚊ 1 - Hacking - Für immer");
                p.sendMessage("§7⚊ 2 - Beleidigung - 1 Tag");
                p.sendMessage("§7⚊ 3 - Unerlaubtes Verhalten - 7 Tage");
                p.sendMessage("§7⚊ 4 - Ban eines Admins - 1 Jahr");
                p.sendMessage("§7⚊ 5 - Sonstiges - Für immer");
                p.sendMessage("§a➟ /ban <Spieler> <ID>" );
                p.sendMessage("§a➟ /ban check <Spieler>");
                p.sendMessage("§a➟ /ban <Spieler> <value> <d|m|y> <Grund>");



            } else if (args.length == 2) {

                if (args[0].equalsIgnoreCase("check")) {
                    String name = args[1];
                    // getOfflinePlayer resolves any name, so a UUID is produced even for a name
                    // that never joined; the lookup then simply finds no entry.
                    String uuid = Bukkit.getOfflinePlayer(name).getUniqueId().toString();
                    // ".date" acts as the marker; the other fields are read only once it exists.
                    if (Bans.get(uuid + ".date") != null) {

                        p.sendMessage(Config.getPREFIX() +  "§aBan Profil: §8"  + name);
                        p.sendMessage("§7Gebannt bis: " + Bans.get(uuid + ".date"));
                        p.sendMessage("§7Gebannt von: " + Bans.get(uuid + ".player"));
                        p.sendMessage("§7Grund: " + Bans.get(uuid + ".reason"));


                    }else {
                        p.sendMessage(Config.getPREFIX() +"§cDiesen Spieler wurde nicht gebannt!");
                    }
                } else {

                String name = args[0];
               // A non-numeric ID ends the command with the usage before anything is stored.
               int id;
               try {
                   id = Integer.parseInt(args[1]);
               } catch (NumberFormatException e) {
                   p.sendMessage(Config.getPREFIX() + "§cuse: /ban <Spieler> <ID>");
                   return true;
               }
                String uuid = Bukkit.getOfflinePlayer(name).getUniqueId().toString();




                // A player who already has a date entry is refused, so an existing ban is never
                // extended or overwritten by this command.
                if (Bans.get(uuid + ".date") == null) {
                    Date now = new Date();
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(now);


                    // IDs 1 and 5 add 1000 years. Any other ID is refused with the usage.
                    if (id == 1) {
                            calendar.add(Calendar.YEAR, 1000);
                    } else if (id == 2) {
                            calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else if (id == 3) {
                            calendar.add(Calendar.DAY_OF_MONTH, 7);
                    } else if (id == 4) {
                            calendar.add(Calendar.YEAR, 1);
                    } else if (id == 5) {
                            calendar.add(Calendar.YEAR, 1000);
                    } else {
                        p.sendMessage(Config.getPREFIX() + "§cuse: /ban <Spieler> <ID>");
                        return true;
                    }


                    // Only the day survives the dd.MM.yyyy format, so an ID 2 ban issued in the
                    // evening stores tomorrow's date with no time of day.
                    Date now1 = calendar.getTime();

                    DateFormat format = new SimpleDateFormat("dd.MM.yyyy");

                    Bans.set(uuid + ".name", name);
                    Bans.set(uuid + ".date", format.format(now1));
                    // For ID bans the stored reason is the ID as text, for example "3", not the
                    // label from the list.
                    Bans.set(uuid + ".reason", id + "");
                    // Records whoever issued the command, which may be the console sender's name.
                    Bans.set(uuid + ".player", p.getName());


                    // Bukkit.getPlayer finds online players only; an offline target is just stored
                    // and not kicked.
                    if (Bukkit.getPlayer(name) != null) {
                        Bukkit.getPlayer(name).kickPlayer("§c§lDu wurdest gebannt!");
                    }

                    p.sendMessage(Config.getPREFIX() + "§a" + name + " §7wurde gebannt.");

                } else {
                    p.sendMessage(Config.getPREFIX() +  "§cDiesen Spieler wurde bereits gebannt!");
                }



            }


            } else if (args.length > 3) {
                // Four or more arguments: name, whole-number length, unit d, m or y, then the
                // reason words.
                String name = args[0];
                int length;
                try {
                    // A length that is not an integer ends the command with the custom usage
                    // before any lookup or write.
                    length = Integer.parseInt(args[1]);
                } catch (NumberFormatException e) {
                    p.sendMessage(Config.getPREFIX() + "§cuse: /ban <Spieler> <value> <d|m|y> <Grund>");
                    return true;
                }
                String type = args[2];
                String reason = "";
                String uuid = Bukkit.getOfflinePlayer(name).getUniqueId().toString();
                if (Bans.get(uuid + ".date") == null) {
                    Date now = new Date();
                    Calendar calendar = new GregorianCalendar();
                    calendar.setTime(now);
                    // The unit picks the calendar field the length is added to, so "/ban Name 2 m
                    // ..." ends two months from now.
                    if (type.equalsIgnoreCase("d")) {
                        calendar.add(Calendar.DAY_OF_MONTH, length);
                    } else if (type.equalsIgnoreCase("m")) {
                        calendar.add(Calendar.MONTH, length);
                    } else if (type.equalsIgnoreCase("y")) {
                        calendar.add(Calendar.YEAR, length);
                    }
                    // Joins every word from the fourth on, each followed by one space, so "Spam
                    // Bot" is stored as "Spam Bot " with a trailing space.
                    for (int i = 3; i < args.length; i++)
                        reason += args[i] + " ";
                    Date now1 = calendar.getTime();
                    DateFormat format = new SimpleDateFormat("dd.MM.yyyy");

                    Bans.set(uuid + ".name", name);
                    Bans.set(uuid + ".date", format.format(now1));
                    Bans.set(uuid + ".reason", reason);
                    Bans.set(uuid + ".player", p.getName());

                    if (Bukkit.getPlayer(name) != null) {
                        Bukkit.getPlayer(name).kickPlayer("§c§lDu wurdest gebannt!");
                    }

                    p.sendMessage(Config.getPREFIX() +  "§a "  + name + " §7wurde gebannt.");
                } else {
                    p.sendMessage(Config.getPREFIX() +  "§cDiesen Spieler wurde bereits gebannt!");
                }


           } else {
            // Reached for exactly one or exactly three arguments, the counts not handled above.
            p.sendMessage(Config.getPREFIX() +  "§cuse: /ban <Spieler> <ID>" );
        }
        } else {
            p.sendMessage(Config.getNO_PERMISSIONS());
        }

        // Always reports success, so Bukkit never prints the registered usage on top of these
        // messages.
        return true;
    }
}
