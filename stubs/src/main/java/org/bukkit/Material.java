// Bukkit API stand-in.
package org.bukkit;

public enum Material { STONE, DIAMOND, LEATHER_HELMET }
