/*
 * Calls plugin utilities that no command reaches, directly from the test. CloudAddon's lookups
 * read servers registered with CloudAPI. LobbySwitchCloud fills its menu from those servers on a
 * schedule, and PetUtils spawns and stores pets. ItemCreator builds items from numeric ids.
 */
package de.talsavel.lobby;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

import de.dytanic.cloudnet.api.CloudAPI;
import de.dytanic.cloudnet.lib.server.info.ServerInfo;
import de.dytanic.cloudnet.lib.service.ServiceId;
import pets.Pet;
import pets.PetManager;
import pets.PetUtils;
import utils.CloudAddon;
import utils.ItemCreator;
import utils.LobbySwitchCloud;

/** Public calls no command reaches, made directly against the stand-in. */
class PublicCallsTest extends LobbyTest {

	/** The server's player list: adding to it is a player joining that server. */
	private static List<String> addServer(String group, int id, boolean online, boolean ingame, int players, int max) {
		// The list is handed to ServerInfo and returned, so adding a name later raises that
		// server's player count.
		List<String> names = new ArrayList<>(Collections.nCopies(players, "someone"));
		CloudAPI.getInstance().addServer(new ServerInfo(new ServiceId(group, id), online, ingame, names, max));
		return names;
	}

	@Test
	void cloudAddonReadsGroupIdStatusAndPlayerCount() {
		// Names take the form group-id. Online and not in game gives status 1, in game gives 2,
		// and the count is the player list size.
		addServer("Lobby", 1, true, false, 3, 20);
		addServer("Lobby", 2, true, true, 0, 20);
		addServer("Lobby", 12, true, false, 5, 20);
		assertEquals("Lobby", CloudAddon.getGroup("Lobby-1"));
		assertEquals("Lobby", CloudAddon.getGroup("Lobby-12"));
		assertEquals(5, CloudAddon.getOnlineCount("Lobby-12"));
		assertEquals(1, CloudAddon.getID("Lobby-1"));
		assertEquals(1, CloudAddon.getStatus("Lobby-1"));
		assertEquals(2, CloudAddon.getStatus("Lobby-2"));
		assertEquals(3, CloudAddon.getOnlineCount("Lobby-1"));
	}

	@Test
	void cloudAddonTreatsNamesWithoutIdUnknownAndOfflineServersAsStatus3() {
		addServer("Hub", 0, true, false, 1, 10);
		addServer("Lobby", 3, false, true, 0, 20);
		// A name without a number yields id 0, and status 3 here as well.
		assertEquals(0, CloudAddon.getID("Hub"));
		assertEquals(3, CloudAddon.getStatus("Hub"));
		// Offline servers and unregistered names all give status 3; an unknown server counts 0
		// players.
		assertEquals(3, CloudAddon.getStatus("Lobby-3"));
		assertEquals(3, CloudAddon.getStatus("Bedwars-7"));
		assertEquals(0, CloudAddon.getOnlineCount("Bedwars-7"));
	}

	@Test
	void lobbySwitcherListsEveryLobbyServerAfterATickAndEverySecondAfter() {
		List<String> players = addServer("Lobby", 5, true, false, 4, 30);
		// The menu is created and the update scheduled; one tick fills it.
		LobbySwitchCloud.createInventory();
		LobbySwitchCloud.updateLobbys();
		server.tick();
		List<ServerInfo> lobbies = new ArrayList<>(CloudAPI.getInstance().getServers("Lobby"));
		for (int second = 0; second < 2; second++) {
			// Only the first nine lobbies are checked, the size of one menu row.
			for (int i = 0; i < Math.min(9, lobbies.size()); i++) {
				ServerInfo s = lobbies.get(i);
				ItemStack item = LobbySwitchCloud.inventory.getItem(i);
				assertEquals(Material.CLAY_BALL, item.getType());
				assertEquals("Lobby" + s.getServiceId().getServerId(), item.getItemMeta().getDisplayName());
				// The lore reads players/max; for Lobby-5 it is 4/30 on the first pass and 5/30
				// after a newcomer is added and 20 ticks run.
				assertEquals(Arrays.asList("§7" + s.getPlayers().size() + "/" + s.getMaxPlayers()), item.getItemMeta().getLore());
			}
			players.add("newcomer");
			for (int t = 0; t < 20; t++) {
				server.tick();
			}
		}
		// Confirms the server added here is among the lobbies checked.
		assertTrue(lobbies.stream().anyMatch(s -> s.getServiceId().getId() == 5));
	}

	@Test
	void petSpawnsANamedWolfAndIsStoredUntilRemoved() {
		new PetManager();
		Pet pet = Pet.getPet(0);
		Player owner = join("Tierhalter");
		String id = owner.getUniqueId().toString();
		PetUtils pets = new PetUtils();
		pets.setPet(owner, pet, "Rex");
		List<Entity> all = server.getWorld("world").getEntities();
		Entity wolf = all.get(all.size() - 1);
		assertEquals(EntityType.WOLF, wolf.getType());
		// The pet appears as the newest entity: a wolf named Rex.
		assertEquals("Rex", wolf.getCustomName());
		assertTrue(pets.hasPet(id));
		// The pet's id and name are stored in Pets.yml under the owner's UUID.
		assertEquals(pet.getId(), yml("Pets.yml").getInt(id + ".id"));
		assertEquals("Rex", yml("Pets.yml").getString(id + ".name"));
		pets.removePet(id);
		assertFalse(pets.hasPet(id));
		// Removal clears both the in-memory record and the file section.
		assertFalse(yml("Pets.yml").contains(id));
	}

	@Test
	void itemCreatorTranslatesColoursAndSetsSkullOwnerAndDyeColour() {
		// Id 339 gives paper, and &-codes become §-codes in the name and the lore.
		ItemStack paper = ItemCreator.createItemWithLore(339, "&aName", 2, "&7Zeile");
		assertEquals(Material.PAPER, paper.getType());
		assertEquals(2, paper.getAmount());
		assertEquals("§aName", paper.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList("§7Zeile"), paper.getItemMeta().getLore());
		// The skull's name is used exactly as given.
		ItemStack skull = ItemCreator.createSkull("Notch", "§6Kopf");
		assertEquals("Notch", ((SkullMeta) skull.getItemMeta()).getOwner());
		assertEquals("§6Kopf", skull.getItemMeta().getDisplayName());
		ItemStack dye = ItemCreator.createDye(351, (short) 4, "&9Blau", 1);
		assertEquals(Material.INK_SACK, dye.getType());
		// The short argument becomes the durability: 4 on the 351 ink sack, 14 on id 160.
		assertEquals(4, dye.getDurability());
		ItemMeta meta = dye.getItemMeta();
		assertEquals("§9Blau", meta.getDisplayName());
		assertEquals(14, ItemCreator.createItem(160, (short) 14, "&cRot", 1).getDurability());
	}
}
