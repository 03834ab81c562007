// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private String displayName;
    private List<String> lore;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }
    /**
     * Returns the live set; Bukkit builds a new one on each call.
     */
    public Set<ItemFlag> getItemFlags() { return flags; }
    public void addItemFlags(ItemFlag... itemFlags) { flags.addAll(Arrays.asList(itemFlags)); }
}
