/*
 * Checks rules the commands keep: ban end dates per ID and per length unit, coin balances below
 * zero, and which rank the sidebar shows. It also checks the error message for each mistyped
 * command and that every listed command refuses a player without permission. Dates are compared as
 * dd.MM.yyyy strings from Calendar, the format stored in bans.yml.
 */
package de.talsavel.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.Test;

class RulesTest extends LobbyTest {

	/**
	 * Today's date moved by amount units of the given Calendar field.
	 */
	private static String date(int field, int amount) {
		Calendar c = Calendar.getInstance();
		c.add(field, amount);
		return new SimpleDateFormat("dd.MM.yyyy").format(c.getTime());
	}

	/**
	 * Null when the player has no ban entry.
	 */
	private static String banDate(String name) {
		return yml("bans.yml").getString(Player.offlineUUID(name) + ".date");
	}

	@Test
	void banEndDatesByIdAndByLength() {
		Player p = join("Dater", "lobby.ban");
		// Each row is ban ID, Calendar field and amount: for example ID 3 must end seven days from
		// today.
		int[][] ids = { { 1, Calendar.YEAR, 1000 }, { 2, Calendar.DAY_OF_MONTH, 1 }, { 3, Calendar.DAY_OF_MONTH, 7 },
				{ 4, Calendar.YEAR, 1 }, { 5, Calendar.YEAR, 1000 } };
		for (int[] id : ids) {
			say(p, "/ban Id" + id[0] + " " + id[0]);
			assertEquals(date(id[1], id[2]), banDate("Id" + id[0]), "ID " + id[0]);
		}
		// For an ID ban, the ID itself is stored as the reason.
		assertEquals("2", yml("bans.yml").getString(Player.offlineUUID("Id2") + ".reason"));
		say(p, "/ban Id6 6");
		// ID 6 is not in the table and stores no date.
		assertNull(banDate("Id6"));
		say(p, "/ban Len1 3 d Beleidigung im Chat");
		say(p, "/ban Len2 2 M x");
		say(p, "/ban Len3 1 y x");
		say(p, "/ban Len4 5 w x");
		assertEquals(date(Calendar.DAY_OF_MONTH, 3), banDate("Len1"));
		assertEquals(date(Calendar.MONTH, 2), banDate("Len2"));
		assertEquals(date(Calendar.YEAR, 1), banDate("Len3"));
		assertEquals(date(Calendar.YEAR, 0), banDate("Len4"));
		// The reason words are each followed by a space, giving the trailing space.
		assertEquals("Beleidigung im Chat ", yml("bans.yml").getString(Player.offlineUUID("Len1") + ".reason"));
		say(p, "/ban Len1 2");
		// Banning an already banned player is refused.
		assertTrue(got(p, "Diesen Spieler wurde bereits gebannt!"));
	}

	@Test
	void coinsMayGoBelowZero() {
		Player p = join("Taxman", "lobby.coins", "lobby.coins.set", "lobby.coins.remove");
		Player poor = join("Poorman");
		say(p, "/coins set Poorman 20");
		say(p, "/coins remove Poorman 50");
		assertEquals(-30, yml("coins.yml").getInt("Coins.Poorman"));
		// 20 minus 50 leaves −30, stored and shown with its sign.
		assertTrue(poor.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getEntriesByScore().contains("§8 ➥ §6§l-30"));
	}

	@Test
	void sidebarShowsTheHighestRank() {
		List<String> lines = join("Ranked", "system.premium", "system.admin").getScoreboard().getObjective(DisplaySlot.SIDEBAR).getEntriesByScore();
		assertTrue(lines.contains("§8 ➥ §cAdmin"));
		assertTrue(join("Opped", "op").getScoreboard().getObjective(DisplaySlot.SIDEBAR).getEntriesByScore().contains("§8 ➥ §4§lOwner"));
	}

	@Test
	void harmlessMistakesGetAMessage() {
		Player p = join("Clumsy", "op");
		// Each pair is a command and a fragment of its expected error.
		String[][] cases = { { "/setwarp Solo", "use /setwarp <Name> <Material> <Slot>" },
				{ "/setwarp A STONE x", "<Slots> muss eine Zahl sein!" }, { "/setwarp A NOPE 1", "NOPE ist kein gültiges Material." },
				{ "/gm 7", "use: /gm" }, { "/gm 1 Ghost", "This player was not found!" }, { "/tpa Ghost", "This player was not found!" },
				{ "/kick Ghost x", "Diese Spieler ist nicht online!" }, { "/ban check Ghost", "Diesen Spieler wurde nicht gebannt!" },
				{ "/coins add Ghost 5", "This Player not found!" }, { "/report Clumsy", "Du kannst dich nicht selber Reporten!" },
				{ "/msg Ghost hi", "This player was not found!" }, { "/unban Ghost", "Diesen Spieler ist nicht gebannt!" } };
		for (String[] c : cases) {
			// Clearing first means the match can only come from this command.
			p.messages.clear();
			say(p, c[0]);
			assertTrue(got(p, c[1]), c[0] + " -> " + p.messages);
		}
	}

	@Test
	void commandsRefuseWithoutTheirPermission() {
		Player p = join("Permless");
		String[] commands = { "/fly", "/setwarp a STONE 1", "/gm 1", "/setspawn", "/build", "/setmotd x", "/wartung", "/tc x",
				"/report Clumsy", "/vanish", "/bc x", "/ip x", "/coins add x 1", "/cc", "/head x", "/ban", "/kick x y", "/unban x",
				"/slowchat" };
		for (String command : commands) {
			p.messages.clear();
			say(p, command);
			// Commands answer with one of two refusal texts, so either counts.
			assertTrue(got(p, "Dazu hast du keine Rechte!") || got(p, "Dazu hast du kein Zugriff!"), command + " -> " + p.messages);
		}
		// The refused /fly must not have enabled flight.
		assertFalse(p.getAllowFlight());
	}
}
