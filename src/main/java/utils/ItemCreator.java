/*
 * Builds item stacks, either from legacy numeric material ids or as heads with an owner name, and
 * sets the display name, amount and optional lore through the item meta. Names and lore in the
 * id-based methods go through ColorHelper. Every method writes the meta back with setItemMeta,
 * because getItemMeta hands out a copy.
 */
package utils;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemCreator {

	/**
	 * The name must be a String at run time, or the cast throws; with no lore arguments, the lore
	 * is set to an empty list.
	 */
	public static ItemStack createItemWithLore(int typ, Object name, int amount, String... lore) {
		ItemStack item = new ItemStack(Material.getMaterial(typ), amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ColorHelper.colorize((String) name));
		ArrayList<String> loreList = new ArrayList<String>();
		for (String s : lore) {
			loreList.add(ColorHelper.colorize(s));
		}
		meta.setLore(loreList);
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack createItem(int typ, Object name, int amount) {
		ItemStack item = new ItemStack(Material.getMaterial(typ), amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ColorHelper.colorize((String) name));
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Same as createItem but also sets the durability to dur.
	 */
	public static ItemStack createItem(int typ, short dur, Object name, int amount) {
		ItemStack item = new ItemStack(Material.getMaterial(typ), amount);
		item.setDurability(dur);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ColorHelper.colorize((String) name));
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack createSkull(String skinname, String name) {
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		// The owner name sets the head's skin. The display name is used as given, without
		// colorizing, while lore in createSkullLore is colorized.
		meta.setOwner(skinname);
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack createSkullLore(String skinname, String name, String... lore) {
		ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
		SkullMeta meta = (SkullMeta) item.getItemMeta();
		meta.setOwner(skinname);
		meta.setDisplayName(name);
		ArrayList<String> loreList = new ArrayList<String>();
		for (String s : lore) {
			loreList.add(ColorHelper.colorize(s));
		}
		meta.setLore(loreList);
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack createDye(int id, short color, Object name, int amount) {
		ItemStack item = new ItemStack(Material.getMaterial(id), amount, color);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ColorHelper.colorize((String) name));
		item.setItemMeta(meta);
		return item;
	}
}
