// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit;

public enum Material {
	AIR, STONE
}
