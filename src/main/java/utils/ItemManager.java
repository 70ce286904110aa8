/*
 * Static helpers that pass through to ItemCreator: one for named items with an amount and data
 * value, one for skulls with an owner and name.
 */
package utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemManager {

	public static ItemStack createItem(Material material, int amount, int data, String name) {
		return ItemCreator.createItem(material.getId(), (short) data, name, amount);
	}

	public static ItemStack createSkull(String owner, String name) {
		return ItemCreator.createSkull(owner, name);
	}

}
