/*
 * Exercises the plugin's event listeners by having the server perform player actions and then
 * checking player, world, scoreboard and file state. Those actions are joining, quitting,
 * chatting, right-clicking held items, clicking menu slots, breaking and placing blocks, moving,
 * fishing and respawning. The helpers use, name, last and lastEntity shorten the recurring steps.
 * Tests that set the spawn, the maintenance flag or ban entries undo them in finally blocks,
 * because the server and its data folder are shared with every other test class.
 */
package de.talsavel.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.EnderPearl;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

import manager.CoinManager;
import utils.Config;

/** The listeners, driven through the host's actions. */
class EventsTest extends LobbyTest {

	/** Puts the item into the held slot and right-clicks with it. */
	private static void use(Player p, Material item) {
		// The held slot is overwritten so the right-click listener sees exactly this item type.
		p.getInventory().setItem(p.getInventory().getHeldItemSlot(), new ItemStack(item));
		server.rightClick(p);
	}

	private static String name(Player p, int slot) {
		// Reads the display name of a hotbar slot; an empty slot makes this throw.
		return p.getInventory().getItem(slot).getItemMeta().getDisplayName();
	}

	private static String last(Player p) {
		// The newest message, which in chat tests is the formatted line the speaker gets back for
		// its own message.
		return p.messages.get(p.messages.size() - 1);
	}

	private static Entity lastEntity() {
		// The tests treat the last entity of the world's list as the one the latest action
		// spawned.
		List<Entity> all = server.getWorld("world").getEntities();
		return all.get(all.size() - 1);
	}

	@Test
	void joinSetsUpTabSidebarRankGreetingHotbarStateAndSpawnAndMaintenanceKicks() throws Exception {
		// An op sets the spawn at a known point so the new player's join location can be compared
		// with it.
		Player op = join("Ankerwart", "op");
		server.move(op, 40.5, 70, -12.5);
		say(op, "/setspawn");
		try {
			Player p = join("Neuling");
			assertTrue(((CraftPlayer) p).tabHeader.contains("Neuling"), ((CraftPlayer) p).tabHeader);
			Scoreboard board = p.getScoreboard();
			List<String> sidebar = board.getObjective(DisplaySlot.SIDEBAR).getEntriesByScore();
			assertTrue(sidebar.contains("§8 ➥ §7Spieler"), sidebar.toString());
			assertTrue(sidebar.contains("§8 ➥ §6§l" + CoinManager.getCoins(p)), sidebar.toString());
			// A player without permissions lands in the team 0011Spieler, while the op lands in
			// 0000Owner.
			assertTrue(board.getTeam("0011Spieler").hasEntry("Neuling"));
			assertTrue(board.getTeam("0000Owner").hasEntry("Ankerwart"));
			assertTrue(p.messages.contains(Config.getJOINTITLE() + "§aNeuling"));
			assertEquals(Material.WATCH, p.getInventory().getItem(0).getType());
			assertEquals("§5§lTeleporter", name(p, 0));
			assertEquals(20, p.getHealth());
			// Joining sets the level to 2022, full health and adventure mode.
			assertEquals(2022, p.getLevel());
			assertEquals(GameMode.ADVENTURE, p.getGameMode());
			assertEquals(op.getLocation().toString(), p.getLocation().toString());
		} finally {
			// Deletes the spawn so the tests after this one start without it.
			delete("SpawnTP.yml");
		}
		// The flag is set directly on Main, and reset in finally so later joins are not refused.
		Main.wartung = true;
		try {
			Player guest = join("Wartungsgast");
			assertFalse(server.getOnlinePlayers().contains(guest));
			// lobby.join.wartung lets a player join during maintenance.
			Player team = join("Wartungsteam", "lobby.join.wartung");
			assertTrue(server.getOnlinePlayers().contains(team));
		} finally {
			Main.wartung = false;
		}
	}

	@Test
	void quitIsAnnouncedFramedForTeamMembers() {
		String frame = "§7==============================================";
		Player watcher = join("Zuschauer");
		// The balance is written only to the in-memory coin config; a quit refreshes the remaining
		// players' sidebars from it, so 7 shows up.
		utils.Vars.coinscfg.set("Coins.Zuschauer", 7);
		server.quit(join("Gastweg"));
		assertTrue(watcher.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getEntriesByScore().contains("§8 ➥ §6§l7"));
		int i = watcher.messages.indexOf(Config.getPREFIX() + "§c§lGastweg hat den Server verlassen.");
		// i > 0 ensures there is a line before the message to compare.
		assertTrue(i > 0);
		assertNotEquals(frame, watcher.messages.get(i - 1));
		// With lobby.team.quit the quit message gets a frame line before and after it; a plain
		// player's does not.
		server.quit(join("Teamweg", "lobby.team.quit"));
		i = watcher.messages.indexOf(Config.getPREFIX() + "§c§lTeamweg hat den Server verlassen.");
		assertTrue(i > 0);
		assertEquals(frame, watcher.messages.get(i - 1));
		assertEquals(frame, watcher.messages.get(i + 1));
	}

	@Test
	void serverListShowsTheMotdOrTheMaintenanceText() throws Exception {
		YamlConfiguration motd = yml("motd.yml");
		motd.set("Motd", "&aListen&7text");
		motd.save(new File(DATA, "motd.yml"));
		// The motd is written to the file before a restart so the plugin reads it at startup; &a
		// and &7 become §a and §7.
		restart();
		assertEquals("§aListen§7text", server.ping());
		Main.wartung = true;
		try {
			// During maintenance the server list shows the maintenance text instead of the motd.
			assertEquals(Config.getWARTUNG(), server.ping());
		} finally {
			Main.wartung = false;
		}
	}

	@Test
	void loginIsRefusedWhileBannedAndTheBanIsLiftedFromItsStoredDateOn() {
		Player guard = join("Bannwart", "lobby.ban");
		say(guard, "/ban Gesperrter 2");
		// join returns null when the login is refused, and holders of lobby.ban get an alert
		// naming the player.
		assertNull(join("Gesperrter"));
		assertTrue(got(guard, "(Alert) Gesperrter"));
		String id = Player.offlineUUID("Gesternbann").toString();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		// Writes a ban dated yesterday under the offline UUID; at login it counts as expired, so
		// the join succeeds and the entry is removed from bans.yml.
		Bans.set(id + ".date", new SimpleDateFormat("dd.MM.yyyy").format(yesterday.getTime()));
		Bans.set(id + ".reason", "2");
		assertNotNull(join("Gesternbann"));
		assertFalse(yml("bans.yml").contains(id));
	}

	@Test
	void chatPrefixIsTheHighestRank() {
		// With both premium and admin, the chat prefix is Admin, the higher rank.
		Player admin = join("Chatchefin", "system.premium", "system.admin");
		say(admin, "hallo");
		assertTrue(last(admin).startsWith("§cAdmin | Chatchefin"), last(admin));
		Player owner = join("Chatbesitzer", "op");
		say(owner, "moin");
		assertTrue(last(owner).startsWith("§4§lOwner | Chatbesitzer"), last(owner));
		Player plain = join("Chatgast");
		say(plain, "hi");
		assertTrue(last(plain).startsWith("§7Spieler | §7Chatgast"), last(plain));
	}

	@Test
	void emoticonsAreReplacedInChat() {
		Player p = join("Herzchen");
		say(p, "ich <3 dich");
		// <3 in a chat line is replaced by a heart.
		assertTrue(last(p).endsWith("ich ❤ dich"), last(p));
	}

	@Test
	void extrasOpenTheHatsAndSkullsMenusWhichSetAndRemoveTheHelmet() {
		Player p = join("Hutsammler", "lobby.speed");
		// Slot 8 holds the extras item. Slot 4 of the extras menu opens the hats, where slot 0
		// puts a banner on and slot 17 takes the helmet off. Slot 8 opens the skulls, where slot 1
		// puts glass on.
		p.getInventory().setHeldItemSlot(8);
		server.rightClick(p);
		assertEquals("§5§lExtras", p.getOpenInventory().getName());
		server.click(p, 4);
		assertEquals(Config.getHUT(), p.getOpenInventory().getName());
		server.click(p, 0);
		assertEquals(Material.BANNER, p.getInventory().getHelmet().getType());
		server.rightClick(p);
		server.click(p, 4);
		server.click(p, 17);
		assertNull(p.getInventory().getHelmet());
		server.rightClick(p);
		server.click(p, 8);
		assertEquals("§3§lWähle ein Kopf aus:", p.getOpenInventory().getName());
		server.click(p, 1);
		assertEquals(Material.GLASS, p.getInventory().getHelmet().getType());
	}

	@Test
	void playerHiderTogglesTheOthersVisibility() {
		Player other = join("Sichtfeld");
		Player p = join("Verstecker");
		// Slot 1 holds the player hider; its name shows the current state.
		p.getInventory().setHeldItemSlot(1);
		server.rightClick(p);
		assertFalse(p.canSee(other));
		assertEquals("§7§lSpieler: §cAus", name(p, 1));
		// A player joining while others are hidden is hidden as well.
		assertFalse(p.canSee(join("Spaetkommer")));
		server.rightClick(p);
		assertTrue(p.canSee(other));
		assertEquals("§7§lSpieler: §aAn", name(p, 1));
		assertTrue(got(p, "Du siehst nun"));
		// The status message goes only to the player who toggled.
		assertFalse(got(other, "Du siehst nun"));
	}

	@Test
	void teleporterItemOpensTheWarpsOfSetwarpAndTeleports() {
		Player p = join("Kartograf", "op");
		server.move(p, 10, 70, 10);
		say(p, "/setwarp Markt NETHER_STAR 23");
		server.move(p, -20, 65, 30);
		say(p, "/setwarp Arena BED 25");
		p.getInventory().setHeldItemSlot(0);
		server.rightClick(p);
		assertEquals("§5§lTeleporter", p.getOpenInventory().getName());
		assertEquals(Material.NETHER_STAR, p.getOpenInventory().getItem(23).getType());
		assertEquals(Material.BED, p.getOpenInventory().getItem(25).getType());
		// Opening the menu leaves the game mode unchanged.
		assertEquals(GameMode.ADVENTURE, p.getGameMode());
		server.click(p, 24);
		assertEquals(-20, p.getLocation().getX());
		server.click(p, 23);
		assertEquals(10, p.getLocation().getX());
		assertEquals(70, p.getLocation().getY());
	}

	@Test
	void teleporterMenuTeleportsToTheWarp() throws Exception {
		Player op = join("Wegweiser", "op");
		server.move(op, 12.5, 71, -8.5);
		say(op, "/setwarp Spawn NETHER_STAR 22");
		String warp = op.getLocation().toString();
		// The restart makes the plugin load the warp from the file instead of from memory.
		restart();
		Player p = join("Reisender");
		// The compass opens a menu titled §lTeleporter, unlike the watch in slot 0.
		use(p, Material.COMPASS);
		assertEquals("§lTeleporter", p.getOpenInventory().getName());
		// Survival is set before clicking so the teleport is shown to work outside adventure mode
		// too.
		p.setGameMode(GameMode.SURVIVAL);
		server.click(p, 22);
		assertEquals(warp, p.getLocation().toString());
		// Slot 45 + 20 lies past the menu's slots; console output is captured to check the click
		// prints no exception.
		assertFalse(console(() -> server.click(p, 45 + 20)).contains("Exception"));
	}

	@Test
	void gadgetMenuGivesTheGadgetOnlyWithPermission() {
		// Slot 3 opens the gadget menu; slot 0 there puts a firework into hotbar slot 4 only with
		// system.gadgets.
		Player p = join("Feuerfan", "system.gadgets");
		p.getInventory().setHeldItemSlot(3);
		server.rightClick(p);
		assertEquals("§5§lGadgets", p.getOpenInventory().getName());
		server.click(p, 0);
		assertEquals(Material.FIREWORK, p.getInventory().getItem(4).getType());
		Player without = join("Ohnerecht");
		without.getInventory().setHeldItemSlot(3);
		server.rightClick(without);
		server.click(without, 0);
		assertTrue(without.messages.contains(Config.getPREFIX() + Config.getPREMIUM()));
		// Without the permission the player gets the premium message and slot 4 keeps its barrier.
		assertEquals(Material.BARRIER, without.getInventory().getItem(4).getType());
	}

	@Test
	void gadgetsFireworkJumpboostEnderpearlAndGrapplingHook() {
		Player p = join("Gadgetnutzer");
		use(p, Material.FIREWORK);
		assertEquals(1, ((Firework) lastEntity()).getFireworkMeta().getEffects().size());
		use(p, Material.FEATHER);
		// The feather sets the vertical speed to exactly 1.2.
		assertEquals(1.2, p.getVelocity().getY(), 1e-9);
		use(p, Material.ENDER_PEARL);
		assertTrue(lastEntity() instanceof EnderPearl);
		// The thrown pearl carries its thrower as passenger.
		assertEquals(p, lastEntity().getPassenger());
		// The hook lands 10 blocks east and 5 north of the player. The pull is 0.3 times each
		// horizontal offset (10 → 3.0, −5 → −1.5) with a fixed upward 1.0.
		server.fish(p, p.getLocation().getX() + 10, p.getLocation().getY(), p.getLocation().getZ() - 5);
		assertEquals(3.0, p.getVelocity().getX(), 1e-9);
		assertEquals(1.0, p.getVelocity().getY(), 1e-9);
		assertEquals(-1.5, p.getVelocity().getZ(), 1e-9);
	}

	@Test
	void blocksChangeOnlyInBuildMode() {
		World w = server.getWorld("world");
		// Far-off coordinates keep these blocks apart from other tests' world changes.
		w.setType(410, 64, 410, Material.STONE);
		Player p = join("Baumeister", "lobby.build");
		server.breakBlock(p, 410, 64, 410);
		server.placeBlock(p, 411, 64, 410, Material.STONE);
		// Outside build mode both the break and the place are undone.
		assertEquals(Material.STONE, w.getType(410, 64, 410));
		assertEquals(Material.AIR, w.getType(411, 64, 410));
		say(p, "/build");
		server.breakBlock(p, 410, 64, 410);
		server.placeBlock(p, 411, 64, 410, Material.STONE);
		assertEquals(Material.AIR, w.getType(410, 64, 410));
		assertEquals(Material.STONE, w.getType(411, 64, 410));
		// Leaves build mode again, since Main.build is shared with other tests.
		say(p, "/build");
	}

	@Test
	void goldPlateLaunchesThePlayer() {
		server.getWorld("world").setType(420, 64, 420, Material.GOLD_PLATE);
		Player p = join("Springer");
		server.move(p, 420.5, 64, 420.5);
		// Stepping onto the gold pressure plate sets the vertical speed to 1.0.
		assertEquals(1.0, p.getVelocity().getY(), 1e-9);
	}

	@Test
	void respawnIsAtTheSetSpawn() throws Exception {
		Player p = join("Wiederkehrer", "op");
		server.move(p, -30.5, 80, 25.5);
		say(p, "/setspawn");
		String spawn = p.getLocation().toString();
		try {
			server.move(p, 5, 64, 5);
			server.respawn(p);
			// Respawning puts the player at the set spawn rather than where it died.
			assertEquals(spawn, p.getLocation().toString());
		} finally {
			delete("SpawnTP.yml");
		}
	}
}
