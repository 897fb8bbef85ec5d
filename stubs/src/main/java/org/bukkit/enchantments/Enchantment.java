// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.enchantments;

import java.util.HashMap;
import java.util.Map;

public abstract class Enchantment {
	private static final Map<String, Enchantment> BY_NAME = new HashMap<String, Enchantment>();

	static {
		for (final String name : ("ARROW_DAMAGE ARROW_FIRE ARROW_INFINITE ARROW_KNOCKBACK DAMAGE_ALL DAMAGE_ARTHROPODS"
				+ " DAMAGE_UNDEAD DEPTH_STRIDER DIG_SPEED DURABILITY FIRE_ASPECT KNOCKBACK SILK_TOUCH LOOT_BONUS_BLOCKS"
				+ " LOOT_BONUS_MOBS LUCK LURE OXYGEN PROTECTION_ENVIRONMENTAL PROTECTION_EXPLOSIONS PROTECTION_FALL"
				+ " PROTECTION_FIRE PROTECTION_PROJECTILE THORNS WATER_WORKER").split(" ")) {
			BY_NAME.put(name, new Enchantment() {
				// Each constant prints as its bare name here, whereas Bukkit's toString also
				// includes its id.
				public String toString() {
					return name;
				}
			});
		}
	}

	public static Enchantment getByName(String name) {
		return BY_NAME.get(name);
	}
}
