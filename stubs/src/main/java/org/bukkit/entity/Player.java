// Bukkit API stand-in.
package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/** Also stands in for its inventory: 36 slots, one stack a slot. */
public class Player extends CommandSender {
    private final InetSocketAddress address;
    private final List<String> permissions;
    private final Set<Player> hidden = new HashSet<>();
    private int usedSlots;

    public Player(String name, String address, String... permissions) {
        super(name);
        this.address = InetSocketAddress.createUnresolved(address, 25565);
        this.permissions = Arrays.asList(permissions);
    }

    public InetSocketAddress getAddress() { return address; }
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public boolean canSee(Player player) { return !hidden.contains(player); }
    public void hidePlayer(Player player) { hidden.add(player); }
    /**
     * True even in a first session, because join records the name at once; Bukkit gives false
     * then.
     */
    public boolean hasPlayedBefore() { return Bukkit.getServer().hasJoined(getName()); }
    public Player getInventory() { return this; }
    public Bukkit getWorld() { return Bukkit.getServer(); }
    public String getLocation() { return getName() + "'s feet"; }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            // Stacks never merge here, unlike Bukkit.
            if (++usedSlots > 36) {
                left.put(i, items[i]);
            }
        }
        return left;
    }
}
