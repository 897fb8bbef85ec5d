// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public interface Player extends CommandSender {
	boolean hasPermission(String name);

	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);
}
