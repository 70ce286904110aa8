/*
 * Holds a name, material, data byte and amount, and turns them into an ItemStack through
 * ItemCreator when build is called.
 */
package utils;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemAPI {

	private String name;
	private Material material;
	private byte data;
	private int amount;

	public ItemAPI(String name, Material material) {
		// The two-argument form uses data 0 and amount 1.
		this(name, material, (byte) 0, 1);
	}

	public ItemAPI(String name, Material material, byte data, int amount) {
		this.name = name;
		this.material = material;
		this.data = data;
		this.amount = amount;
	}

	public ItemStack build() {
		return ItemCreator.createItem(material.getId(), data, name, amount);
	}

}
