/*
 * Builds a single named item from a material and data value through ItemCreator.
 */
package utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemClass {

	public static ItemStack createItem(Material material, int data, String name) {
		return ItemCreator.createItem(material.getId(), (short) data, name, 1);
	}

}
