// Bukkit API stand-in.
package org.bukkit.inventory;

public enum ItemFlag { HIDE_ENCHANTS, HIDE_ATTRIBUTES, HIDE_POTION_EFFECTS }
