/*
 * Runs the plugin's chat commands end to end and checks what they leave behind. Each test joins
 * fresh players through join with only the permissions it needs, and types commands with say or
 * dispatches them from the console. It then checks player state, the YAML files under DATA, or the
 * messages received. Every test shares one static server and one data folder, so player names
 * differ per test, and global switches such as maintenance or slow chat are set back in finally
 * blocks so later tests start clean.
 */
package de.talsavel.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import listener.SlowChatListener;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class CommandsTest extends LobbyTest {

	@Test
	void pingShowsTheConnectionPing() {
		Player p = join("Pinger");
		((CraftPlayer) p).getHandle().ping = 42;
		say(p, "/ping");
		assertTrue(got(p, "Dein Ping beträgt: 42"));
	}

	@Test
	void flyTogglesFlight() {
		// Without lobby.fly the command is refused, as RulesTest checks, so the permission is
		// given at join.
		Player p = join("Flyer", "lobby.fly");
		say(p, "/fly");
		assertTrue(p.getAllowFlight());
		assertTrue(got(p, "Du kannst jetzt nun Fliegen!"));
		// The second call toggles flight back off; the off state is shown as a title rather than a
		// chat line, so the exact coloured text is looked up in titles.
		say(p, "/fly");
		assertFalse(p.getAllowFlight());
		assertTrue(p.titles.contains("§8§l•● §7Fly: §cOFF"));
	}

	@Test
	void setwarpSavesTheWarp() {
		Player p = join("Warper", "op");
		// Moving to fixed coordinates lets the stored X be compared; the arguments are name,
		// material and inventory slot.
		server.move(p, 100, 70, -20);
		say(p, "/setwarp Nord COMPASS 13");
		assertEquals(100, yml("Teleporter.yml").getDouble("Nord.X"));
		assertEquals("world", yml("Teleporter.yml").getString("Nord.WorldName"));
		// Besides its own section, the warp name must be appended to the teleporter list.
		assertTrue(yml("Teleporter.yml").getStringList("teleporter").contains("Nord"));
	}

	@Test
	void gmSetsOwnAndOtherGameMode() {
		Player p = join("Moder", "lobby.gamemode");
		Player other = join("Gamer");
		say(p, "/gm 1");
		assertEquals(GameMode.CREATIVE, p.getGameMode());
		say(p, "/gm 3 Gamer");
		assertEquals(GameMode.SPECTATOR, other.getGameMode());
	}

	@Test
	void setspawnAndSpawnTeleport() throws Exception {
		// The data folder is shared, so an earlier test may have left a spawn; deleting the file
		// makes /hub hit the unset case first.
		delete("SpawnTP.yml");
		Player p = join("Spawner", "lobby.setspawn");
		say(p, "/hub");
		assertTrue(got(p, "Spawn wurde noch nicht gesetzt!"));
		server.move(p, 5, 80, 7);
		say(p, "/setspawn");
		assertEquals(80, yml("SpawnTP.yml").getDouble("Y"));
		assertEquals("world", yml("SpawnTP.yml").getString("Worldname"));
		// Each alias starts from a different spot, so a pass proves that alias itself teleported;
		// the alias is the assertion message to name the one that fails.
		for (String name : new String[] { "spawn", "lobby", "l", "quit", "hub" }) {
			server.move(p, 50, 60, 50);
			say(p, "/" + name);
			assertEquals(5, p.getLocation().getX(), name);
			assertEquals(80, p.getLocation().getY(), name);
		}
	}

	@Test
	void buildTogglesBuildMode() {
		Player p = join("Builder", "lobby.build");
		say(p, "/build");
		assertEquals(GameMode.CREATIVE, p.getGameMode());
		// Build mode is tracked in the static Main.build collection, besides the game mode change.
		assertTrue(Main.build.contains(p));
		say(p, "/build");
		// Leaving build mode sets adventure and leaves slot 0 empty.
		assertEquals(GameMode.ADVENTURE, p.getGameMode());
		assertNull(p.getInventory().getItem(0));
		Player other = join("Maurer");
		// With a name the command switches that player instead of the sender.
		say(p, "/build Maurer");
		assertEquals(GameMode.CREATIVE, other.getGameMode());
	}

	@Test
	void setmotdChangesTheMotd() {
		Player p = join("Motder", "lobby.motd");
		say(p, "/motd Hallo &aWelt");
		// &a becomes §a, and both the server-list text and the stored value start with a space
		// before the first word.
		assertEquals(" Hallo §aWelt", server.ping());
		assertEquals(" Hallo §aWelt", yml("motd.yml").getString("Motd"));
	}

	@Test
	void wartungFromPlayerAndConsole() {
		Player p = join("Warter", "lobby.wartung");
		// The finally block turns maintenance off from the console even when an assertion fails;
		// otherwise later joins in the shared server would be refused.
		try {
			say(p, "/wartung");
			assertTrue(Main.wartung);
			assertTrue(yml("wartung.yml").getBoolean("Wartung.wartung"));
			// p holds lobby.wartung but not lobby.join.wartung, so switching maintenance on
			// removes it from the online players.
			assertFalse(server.getOnlinePlayers().contains(p));
		} finally {
			// Console commands are dispatched without the leading slash.
			server.dispatch(server.getConsoleSender(), "wartung");
		}
		assertFalse(Main.wartung);
		assertFalse(yml("wartung.yml").getBoolean("Wartung.wartung"));
	}

	@Test
	void teamChatReachesTeamOnly() {
		Player p = join("Teamer", "lobby.teamchat.use");
		Player outsider = join("Outsider");
		say(p, "/tc hallo &cteam");
		// Each word is followed by a space, which gives the trailing space, and &c becomes §c.
		assertTrue(p.messages.contains("§c§lTeamChat §7➡ §8[§cTeamer§8] §fhallo §cteam "));
		// A player without the team chat permission receives no line containing TeamChat.
		assertFalse(got(outsider, "TeamChat"));
	}

	@Test
	void reportReachesStaff() {
		Player p = join("Reporter", "lobby.report.use");
		join("Suspect");
		Player staff = join("Staffer", "report.see");
		say(p, "/report Suspect");
		// The report opens a menu titled after the suspect; clicking slot 14 picks the reason
		// Werbung, which is sent to holders of report.see.
		assertEquals("§4§lReport §a-> §b§lSuspect", p.getOpenInventory().getName());
		server.click(p, 14);
		assertTrue(got(staff, "Grund: Werbung"));
		assertTrue(got(staff, "Von: Reporter"));
	}

	@Test
	void vanishHidesFromPlayersWithoutThePermission() {
		Player p = join("Vanisher", "lobby.vanish");
		Player plain = join("Plainy");
		Player staff = join("Seer", "lobby.vanish");
		say(p, "/vanish");
		assertFalse(plain.canSee(p));
		assertTrue(staff.canSee(p));
		// /v is an alias that toggles vanish back off.
		say(p, "/v");
		assertTrue(plain.canSee(p));
	}

	@Test
	void broadcastIsFramed() {
		Player p = join("Caster", "lobby.broadcast");
		Player other = join("Listener");
		say(p, "/bc Achtung alle");
		// The broadcast line is followed by a frame of equals signs; the console can broadcast
		// too.
		assertTrue(other.messages.contains("§c§l[Broadcast] §7» §7 Achtung alle"));
		assertTrue(other.messages.contains("§7§l=========================="));
		server.dispatch(server.getConsoleSender(), "bc von der Konsole");
		assertTrue(other.messages.contains("§c§l[Broadcast] §7» §7 von der Konsole"));
	}

	@Test
	void ipShowsTheAddress() {
		Player p = join("Iper", "lobby.ip");
		join("Target");
		say(p, "/ip Target");
		// Joined players connect from 127.0.0.1.
		assertTrue(got(p, "The Player Target has the IP: [127.0.0.1]"));
	}

	@Test
	void coinsAreSavedAndShown() {
		Player p = join("Banker", "lobby.coins", "lobby.coins.add");
		Player rich = join("Richie");
		say(p, "/coins add Richie 50");
		assertEquals(50, yml("coins.yml").getInt("Coins.Richie"));
		// The target's sidebar shows the new balance at once, without rejoining.
		assertTrue(rich.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getEntriesByScore().contains("§8 ➥ §6§l50"));
	}

	@Test
	void chatClearPushesChatOut() {
		Player p = join("Cleaner", "lobby.chatclear");
		Player other = join("Chatter");
		// Earlier join messages are cleared so exactly the 100 blank lines from the clear are
		// counted.
		other.messages.clear();
		say(p, "/chatclear");
		assertEquals(100, Collections.frequency(other.messages, ""));
		assertTrue(got(other, "Cleaner"));
	}

	@Test
	void headGivesAPlayerHead() {
		Player p = join("Header", "lobby.head");
		say(p, "/kopf Notch");
		ItemStack head = null;
		// The whole inventory is scanned because the head's slot is not fixed; if none is found
		// the cast below fails on null.
		for (ItemStack item : p.getInventory().getContents()) {
			if (item != null && item.getType() == Material.SKULL_ITEM) {
				head = item;
			}
		}
		assertEquals("Notch", ((SkullMeta) head.getItemMeta()).getOwner());
	}

	@Test
	void banKicksAndStoresTheBan() {
		Player p = join("Judge", "lobby.ban");
		join("Cheater");
		say(p, "/ban");
		assertTrue(got(p, "Ban ID's"));
		// Ban ID 2 lasts one day (see RulesTest), so the expected end date is tomorrow.
		say(p, "/ban Cheater 2");
		assertNull(server.getPlayerExact("Cheater"));
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		String date = new SimpleDateFormat("dd.MM.yyyy").format(tomorrow.getTime());
		say(p, "/ban check Cheater");
		assertTrue(got(p, "Gebannt bis: " + date));
		assertTrue(got(p, "Gebannt von: Judge"));
		join("Flamer");
		// The length form is count, unit and reason.
		say(p, "/ban Flamer 3 d Spam");
		assertNull(server.getPlayerExact("Flamer"));
		// The console can ban a player who never joined; the entry is keyed by offline UUID and
		// records CONSOLE as the banning sender.
		server.dispatch(server.getConsoleSender(), "ban Konsolenopfer 2");
		assertEquals("CONSOLE", yml("bans.yml").getString(Player.offlineUUID("Konsolenopfer") + ".player"));
	}

	@Test
	void kickFromPlayerAndConsole() {
		Player p = join("Kicker", "lobby.kick");
		Player seer = join("Watcher", "lobby.kick.see");
		join("Spammer");
		join("Immune", "lobby.kick.ignore");
		say(p, "/kick Spammer spam links");
		assertNull(server.getPlayerExact("Spammer"));
		assertTrue(got(seer, "Grund: spam links"));
		// lobby.kick.ignore protects against players, but the console kick below still succeeds.
		say(p, "/kick Immune x");
		assertTrue(got(p, "Du kannst diesen Spieler nicht kicken!"));
		server.dispatch(server.getConsoleSender(), "kick Immune x");
		assertNull(server.getPlayerExact("Immune"));
	}

	@Test
	void unbanRemovesTheBan() {
		Player p = join("Pardoner", "lobby.ban", "lobby.unban");
		// Sinner never joined, so ban and unban both work from the offline UUID.
		say(p, "/ban Sinner 3");
		String uuid = Player.offlineUUID("Sinner").toString();
		assertTrue(yml("bans.yml").contains(uuid));
		say(p, "/unban Sinner");
		assertFalse(yml("bans.yml").contains(uuid));
		assertTrue(got(p, "Sinner wurde entbannt!"));
	}

	@Test
	void lobbysystemMenuCannotBeTakenFrom() {
		Player p = join("Infoer");
		say(p, "/lobbysystem");
		assertEquals("§b§lLobbySystem", p.getOpenInventory().getName());
		// After clicking slot 4 the skull is still there, so menu items cannot be taken.
		server.click(p, 4);
		assertEquals(Material.SKULL_ITEM, p.getOpenInventory().getItem(4).getType());
	}

	@Test
	void youtuberShowsTheRequirements() {
		Player p = join("Tuber");
		for (String name : new String[] { "/youtuber", "/yt" }) {
			// Messages are cleared each round so the check proves this alias produced the lines.
			p.messages.clear();
			say(p, name);
			assertTrue(p.messages.contains("§5Anforderung §5§lYoutuber Rang"), name);
			assertTrue(p.messages.contains("§8- §7min. 300 Abonnenten"), name);
		}
	}

	@Test
	void tpaThenTpacceptMovesTheRequester() {
		Player asker = join("Asker");
		Player host = join("Hoster");
		server.move(host, 30, 65, 30);
		say(asker, "/tpa Hoster");
		say(host, "/tpaccept");
		assertEquals(30, asker.getLocation().getX());
		assertTrue(got(asker, "Du wurdest zu Hoster Teleportet."));
		// The request is used up once accepted: a second /tpaccept does not move the asker and
		// tells the host there is no request.
		server.move(asker, -5, 65, -5);
		say(host, "/tpaccept");
		assertEquals(-5, asker.getLocation().getX());
		assertTrue(got(host, "Du hast keine Tpa Anfrage!"));
	}

	@Test
	void msgThenReply() {
		Player a = join("Writer");
		Player b = join("Reader");
		say(a, "/msg Reader hallo du");
		assertTrue(got(b, "[Writer ➡ mir ] hallo du"));
		// /r answers the last player who wrote to b.
		say(b, "/r hallo zurück");
		assertTrue(got(a, "[Reader ➡ mir ] hallo zurück"));
	}

	@Test
	void slowChatThrottles() {
		Player p = join("Slowpoke", "lobby.slowchat.use");
		Player other = join("Reading");
		say(p, "/slowchat");
		// Slow chat is a static switch in SlowChatListener, so it is turned off in finally for the
		// other tests.
		try {
			say(p, "eins");
			// A second line sent right after the first is held back and the sender is told to
			// wait.
			say(p, "zwei");
			assertTrue(got(other, "eins"));
			assertFalse(got(other, "zwei"));
			assertTrue(got(p, "warte"));
		} finally {
			SlowChatListener.setSlowed(false);
		}
	}

	@Test
	void linfoAndHelpFromMainOnCommand() {
		Player p = join("Helper");
		say(p, "/linfo");
		assertTrue(got(p, "Version: 1.0"));
		say(p, "/help");
		assertTrue(got(p, "Hilfe zum Server-Netzwerk:"));
	}
}
