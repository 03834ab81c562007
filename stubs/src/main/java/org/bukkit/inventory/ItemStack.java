// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private ItemMeta meta;

    public ItemStack(Material type, int amount, byte damage) {
        this.type = type;
        this.amount = amount;
        meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
    }

    /**
     * Returns the live meta, so edits apply without setItemMeta; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta() { return meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }
    public Map<Enchantment, Integer> getEnchantments() { return enchantments; }
    public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    @Override
    public String toString() { return amount + " " + type; }
}
