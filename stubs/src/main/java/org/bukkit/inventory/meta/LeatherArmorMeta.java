// Bukkit API stand-in.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
    private Color color;

    /**
     * Null until set; Bukkit gives the default leather colour.
     */
    public Color getColor() { return color; }
    public void setColor(Color color) { this.color = color; }
}
