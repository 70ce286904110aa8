// Stand-in for the Bukkit 1.12.2 API (stubs/, not the real one): the materials the plugin names,
// with their 1.12 numeric ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), GLASS(20), TNT(46), REDSTONE_TORCH_ON(76), CHEST(54), PUMPKIN(86),
	MELON_BLOCK(103), ENDER_CHEST(130), SKULL(144), ANVIL(145), GOLD_PLATE(147), STAINED_GLASS_PANE(160),
	BARRIER(166), COAL_BLOCK(173), DIAMOND(264), IRON_SWORD(267), STICK(280), FEATHER(288),
	DIAMOND_HELMET(310), SIGN(323), REDSTONE(331), CLAY_BALL(337), PAPER(339), SLIME_BALL(341),
	COMPASS(345), FISHING_ROD(346), WATCH(347), GLOWSTONE_DUST(348), BED(355), ENDER_PEARL(368),
	INK_SACK(351), BOOK_AND_QUILL(386), SKULL_ITEM(397), NETHER_STAR(399), FIREWORK(401), ARMOR_STAND(416), BANNER(425);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public static Material getMaterial(int id) {
		for (Material m : values()) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}
}
