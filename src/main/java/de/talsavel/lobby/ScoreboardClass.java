/*
 * Builds a per-player sidebar scoreboard and the rank teams for the tab list. sendScoreboard and
 * updateScoreboard each create a brand-new Scoreboard and fill one objective with seventeen
 * fixed-score lines: profile name, rank taken from the first matching permission, TeamSpeak, coins
 * and website. Only when the Config.Scoreboard flag is true is that board given to the player,
 * after which updateTab runs on it. updateTab hands over to setTab when the rank teams are
 * missing; both place operators in the Owner team and everyone else in the Spieler team. getTeam
 * is a separate get-or-create helper for a single team.
 */
package de.talsavel.lobby;

import manager.CoinManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import utils.Config;

public class ScoreboardClass implements Listener {

  @SuppressWarnings("deprecation")
  public static void sendScoreboard(Player p) {
    // A fresh board on every call means the objective lookup below always misses and "aaa" is
    // registered anew, so nothing from a previous board carries over, including the tab teams.
    Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
    Objective obj = sb.getObjective("aaa") != null ? sb.getObjective("aaa") : sb.registerNewObjective("aaa", "bbb");
    obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', Config.getSTITLE()));
    obj.setDisplaySlot(DisplaySlot.SIDEBAR);

    // The sidebar sorts entries by score in descending order, so 17 is the top line and 1 the
    // bottom. Entries are keyed by their text, so each spacer uses a different colour-code-only
    // string to stay a separate row.
    obj.getScore("§4§r").setScore(17);
    obj.getScore("§5§r").setScore(16);
    obj.getScore("§8• §7Profil:").setScore(15);
    obj.getScore("§8 ➥ §a" + p.getName()).setScore(14);
    obj.getScore("§6§r").setScore(13);
    obj.getScore("§8• §7Rang:").setScore(12);
    obj.getScore("").setScore(11);
    // The first matching permission wins, checked from the highest rank down. A player holding
    // both system.mod and system.supporter shows Moderator, and anyone with none of these falls
    // through to Spieler.
    if (p.hasPermission("system.owner")) {
      obj.getScore("§8 ➥ §4§lOwner").setScore(11);
    } else if (p.hasPermission("system.admin")) {
      obj.getScore("§8 ➥ §cAdmin").setScore(11);
    } else if (p.hasPermission("system.developer")) {
      obj.getScore("§8 ➥ §bDeveloper").setScore(11);
    } else if (p.hasPermission("system.srmod")) {
      obj.getScore("§8 ➥ §2§lSrModerator").setScore(11);
    } else if (p.hasPermission("system.mod")) {
      obj.getScore("§8 ➥ §2Moderator").setScore(11);
    } else if (p.hasPermission("system.srsupporter")) {
      obj.getScore("§8 ➥ §e§lSrSupporter").setScore(11);
    } else if (p.hasPermission("system.supporter")) {
      obj.getScore("§8 ➥ §eSupporter").setScore(11);
    } else if (p.hasPermission("system.srbuilder")) {
      obj.getScore("§8 ➥ §6§lSrBuilder").setScore(11);
    } else if (p.hasPermission("system.builder")) {
      obj.getScore("§8 ➥ §6Builder").setScore(11);
    } else if (p.hasPermission("system.youtuber")) {
      obj.getScore("§8 ➥ §5§lYoutuber").setScore(11);
    } else if (p.hasPermission("system.premium")) {
      obj.getScore("§8 ➥ §3§lPremium").setScore(11);
    } else {
      obj.getScore("§8 ➥ §7Spieler").setScore(11);
    }
    obj.getScore("§4").setScore(10);
    obj.getScore("§8• §7TeamSpeak:").setScore(9);
    obj.getScore(" §8 ➥ " + Config.getSTEAMSPEAK()).setScore(8);
    obj.getScore("§3").setScore(7);
    obj.getScore("§8• §7Coins:").setScore(6);
    // The coin count is read once here, so the sidebar keeps showing this value until the board is
    // rebuilt.
    obj.getScore("§8 ➥ §6" + CoinManager.getCoins(p)).setScore(5);

    obj.getScore("").setScore(4);
    obj.getScore("§8• §7Webseite:").setScore(3);
    obj.getScore("§8 ➥ " + ChatColor.translateAlternateColorCodes('&', Config.getSWEBSITE())).setScore(2);
    obj.getScore("§8").setScore(1);
    // When the flag is false, the built board is discarded and the player keeps whatever
    // scoreboard they had.
    if (Main.getPlugin().getConfig().getBoolean("Config.Scoreboard")) {
      p.setScoreboard(sb);
      // This must follow setScoreboard because updateTab reads p.getScoreboard(). On this new
      // board its team lookups return null, so it goes to setTab, which registers all twelve
      // teams.
      new ScoreboardClass().updateTab(p);
    } else {
      if (!Main.getPlugin().getConfig().getBoolean("Config.Scoreboard")) {
        return;
      }
    }
  }

  /**
   * Rebuilds the same layout as sendScoreboard from scratch, with the coin value shown bold. Each
   * call replaces the player's board entirely instead of editing the old one.
   */
  @SuppressWarnings("deprecation")
  public static void updateScoreboard(Player p) {
    Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
    Objective obj = sb.getObjective("aaa") != null ? sb.getObjective("aaa") : sb.registerNewObjective("aaa", "bbb");
    obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', Config.getSTITLE()));
    obj.setDisplaySlot(DisplaySlot.SIDEBAR);

    obj.getScore("§4§r").setScore(17);
    obj.getScore("§5§r").setScore(16);
    obj.getScore("§8• §7Profil:").setScore(15);
    obj.getScore("§8 ➥ §a" + p.getName()).setScore(14);
    obj.getScore("§6§r").setScore(13);
    obj.getScore("§8• §7Rang:").setScore(12);
    obj.getScore("").setScore(11);
    if (p.hasPermission("system.owner")) {
      obj.getScore("§8 ➥ §4§lOwner").setScore(11);
    } else if (p.hasPermission("system.admin")) {
      obj.getScore("§8 ➥ §cAdmin").setScore(11);
    } else if (p.hasPermission("system.developer")) {
      obj.getScore("§8 ➥ §bDeveloper").setScore(11);
    } else if (p.hasPermission("system.srmod")) {
      obj.getScore("§8 ➥ §2§lSrModerator").setScore(11);
    } else if (p.hasPermission("system.mod")) {
      obj.getScore("§8 ➥ §2Moderator").setScore(11);
    } else if (p.hasPermission("system.srsupporter")) {
      obj.getScore("§8 ➥ §e§lSrSupporter").setScore(11);
    } else if (p.hasPermission("system.supporter")) {
      obj.getScore("§8 ➥ §eSupporter").setScore(11);
    } else if (p.hasPermission("system.srbuilder")) {
      obj.getScore("§8 ➥ §6§lSrBuilder").setScore(11);
    } else if (p.hasPermission("system.builder")) {
      obj.getScore("§8 ➥ §6Builder").setScore(11);
    } else if (p.hasPermission("system.youtuber")) {
      obj.getScore("§8 ➥ §5§lYoutuber").setScore(11);
    } else if (p.hasPermission("system.premium")) {
      obj.getScore("§8 ➥ §3§lPremium").setScore(11);
    } else {
      obj.getScore("§8 ➥ §7Spieler").setScore(11);
    }
    obj.getScore("§4").setScore(10);
    obj.getScore("§8• §7TeamSpeak:").setScore(9);
    obj.getScore(" §8 ➥ " + Config.getSTEAMSPEAK()).setScore(8);
    obj.getScore("§3").setScore(7);
    obj.getScore("§8• §7Coins:").setScore(6);
    obj.getScore("§8 ➥ §6§l" + CoinManager.getCoins(p)).setScore(5);

    obj.getScore("").setScore(4);
    obj.getScore("§8• §7Webseite:").setScore(3);
    obj.getScore("§8 ➥ " + ChatColor.translateAlternateColorCodes('&', Config.getSWEBSITE())).setScore(2);
    obj.getScore("§8").setScore(1);
    if (Main.getPlugin().getConfig().getBoolean("Config.Scoreboard")) {
      p.setScoreboard(sb);
      new ScoreboardClass().updateTab(p);
    } else {
      if (!Main.getPlugin().getConfig().getBoolean("Config.Scoreboard")) {
        return;
      }
    }
  }

  /**
   * Registers the team only when it is absent, then overwrites the prefix, suffix, friendly fire
   * and invisible visibility on every call, so calling again with new text updates an existing
   * team in place.
   */
  public static Team getTeam(Scoreboard sb, String teamName, String prefix, String suffix) {
    Team team = sb.getTeam(teamName);
    if (team == null) {
      team = sb.registerNewTeam(teamName);
    }

    team.setPrefix(prefix);
    team.setSuffix(suffix);
    team.setAllowFriendlyFire(true);
    team.setCanSeeFriendlyInvisibles(true);
    return team;
  }

  /**
   * This may only run on a board that lacks these team names, because registerNewTeam throws
   * IllegalArgumentException for a name already taken.
   */
  public void setTab(Player p) {
    Scoreboard board = p.getScoreboard();

    // The zero-padded number makes alphabetical name order match rank order, so 0000Owner sorts
    // before 0011Spieler, and the client orders tab entries by team name.
    Team owner = board.registerNewTeam("0000Owner");
    Team admin = board.registerNewTeam("0001Admin");
    Team dev = board.registerNewTeam("0002Developer");
    Team srmod = board.registerNewTeam("0003SrModerator");
    Team mod = board.registerNewTeam("0004Moderator");
    Team srsup = board.registerNewTeam("0005SrSupporter");
    Team supp = board.registerNewTeam("0006Supporter");
    Team srbuilder = board.registerNewTeam("0007SrBuilder");
    Team builder = board.registerNewTeam("0008Builder");
    Team yt = board.registerNewTeam("0009Youtuber");
    Team premium = board.registerNewTeam("0010Premium");
    Team spieler = board.registerNewTeam("0011Spieler");

    owner.setPrefix("§4§lOwner §7| §4§l");
    admin.setPrefix("§cAdmin §7| §c");
    dev.setPrefix("§bDeveloper §7| §b");
    srmod.setPrefix("§2§lSrModerator §7| §2§l");
    mod.setPrefix("§2Moderator §7| §2");
    srsup.setPrefix("§e§lSrSupporter §7| §e§l");
    supp.setPrefix("§eSupporter §7| §e");
    srbuilder.setPrefix("§6§lSrBuilder §7| §6§l");
    builder.setPrefix("§6Builder §7| §6");
    yt.setPrefix("§5§lYoutuber §7| §5§l");
    premium.setPrefix("§3§lPremium §7| §3§l");
    spieler.setPrefix("§7Spieler §7| §7");

    // Only two teams get entries: operators go to owner and every other online player to spieler.
    // The other ten teams carry prefixes but stay empty here.
    Bukkit.getOnlinePlayers().forEach(all -> {
      if (all.isOp()) {
        owner.addEntry(all.getName());
      } else {
        spieler.addEntry(all.getName());
      }
    });

  }

  public void updateTab(Player p) {
    Scoreboard board = p.getScoreboard();

    Team owner = board.getTeam("0000Owner");
    Team admin = board.getTeam("0001Admin");
    Team dev = board.getTeam("0002Developer");
    Team srmod = board.getTeam("0003SrModerator");
    Team mod = board.getTeam("0004Moderator");
    Team srsup = board.getTeam("0005SrSupporter");
    Team supp = board.getTeam("0006Supporter");
    Team srbuilder = board.getTeam("0007SrBuilder");
    Team builder = board.getTeam("0008Builder");
    Team yt = board.getTeam("0009Youtuber");
    Team premium = board.getTeam("0010Premium");
    Team spieler = board.getTeam("0011Spieler");
    // A missing owner or spieler team means setTab has not yet run on this board. setTab then
    // creates the teams and assigns the players itself, and the loop below is skipped.
    if (owner == null || spieler == null) {
      setTab(p);
      return;
    }

    // Every online player is reassigned on each call, so a player who gained or lost operator
    // status moves between owner and spieler, and adding an entry takes it out of its previous
    // team on this board.
    Bukkit.getOnlinePlayers().forEach(all -> {
      if (all.isOp()) {
        owner.addEntry(all.getName());
      } else {
        spieler.addEntry(all.getName());
      }
    });

  }

}
