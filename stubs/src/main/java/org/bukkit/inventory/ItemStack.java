// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private Meta meta;

	public ItemStack(Material type) {
		if (type != Material.AIR) {
			meta = new Meta(null);
		}
	}

	public ItemMeta getItemMeta() {
		return meta == null ? null : new Meta(meta);
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = new Meta((Meta) itemMeta);
		return true;
	}

	public String toString() {
		return meta == null ? "AIR" : "name: " + meta.name + ", enchants: " + meta.enchants + ", lore: " + meta.lore;
	}

	private static class Meta implements ItemMeta {
		private String name;
		private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
		private List<String> lore;

		Meta(Meta copy) {
			if (copy != null) {
				name = copy.name;
				enchants.putAll(copy.enchants);
				setLore(copy.lore);
			}
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public boolean hasLore() {
			return lore != null;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<String>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null ? null : new ArrayList<String>(lore);
		}

		public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
			// The third argument is ignored and every level is stored, whereas Bukkit stores a
			// level outside the enchantment's range only when that argument is true.
			return !Integer.valueOf(level).equals(enchants.put(ench, level));
		}
	}
}
