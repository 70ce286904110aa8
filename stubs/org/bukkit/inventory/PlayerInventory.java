// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): 36 slots (0-8 the hotbar) and armour.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {

	private final ItemStack[] armor = new ItemStack[4];
	private int heldSlot;

	public PlayerInventory(InventoryHolder holder) {
		super(holder, 36, "container.inventory");
	}

	public ItemStack getHelmet() {
		return armor[3];
	}

	public void setHelmet(ItemStack helmet) {
		armor[3] = helmet == null ? null : helmet.clone();
	}

	public void setArmorContents(ItemStack[] items) {
		for (int i = 0; i < armor.length; i++) {
			armor[i] = items == null || i >= items.length || items[i] == null ? null : items[i].clone();
		}
	}

	public int getHeldItemSlot() {
		return heldSlot;
	}

	/**
	 * No range check here, unlike Bukkit, which throws IllegalArgumentException for a slot outside
	 * 0 to 8.
	 */
	public void setHeldItemSlot(int slot) {
		heldSlot = slot;
	}

	/** An empty hand holds air. */
	public ItemStack getItemInHand() {
		ItemStack item = getItem(heldSlot);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	@Override
	public void clear() {
		super.clear();
		Arrays.fill(armor, null);
	}
}
