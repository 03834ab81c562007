/*
 * Helpers that turn config entries into coloured chat messages with placeholders substituted,
 * build decorated item stacks, and hand items to players. Overflow from a hand-over drops on the
 * ground and triggers a configured message, which is sent through the same message helper.
 */
package telnodex;

import de.syvonix.invite.main.Invite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class InviteUtils {
    public static void sendConfigMessage(CommandSender sender, String path, String... changeString) {
        if (sender == null) {
            return;
        }

        // A missing path is logged to stderr and nothing is sent, rather than failing.
        String message = Invite.getInstance().getConfig().getString(path);

        if (message == null) {
            System.err.println("[TelnoDex] Message " + path + " in TelnoDex config is missing, skipping message.");
            return;
        }

        // changeString holds search/replace pairs, and with an odd count the last entry is
        // ignored. Example: ("%name%", "Steve") turns "Invited %name%" into "Invited Steve".
        for (int i = 0; i < (changeString.length - 1); i += 2) {
            message = message.replace(changeString[i], changeString[i + 1]);
        }

        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
    }

    public static ItemStack createItem(Material material, int amount, byte damage, String displayName, List<String> lores, boolean enchantgui, Color color) {
        ItemStack item = new ItemStack(material, amount, damage);
        ItemMeta itemMeta = item.getItemMeta();

        if (displayName != null) {
            itemMeta.setDisplayName(displayName);
        }

        if (lores != null) {
            itemMeta.setLore(lores);
        }

        if (enchantgui) {
            itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        }

        itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        itemMeta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);

        // color is only valid for leather armour materials, whose meta is LeatherArmorMeta; any
        // other material with a non-null color fails the cast.
        if (color != null) {
            ((LeatherArmorMeta) itemMeta).setColor(Color.fromRGB(color.asRGB()));
        }

        item.setItemMeta(itemMeta);

        if (enchantgui) {
            // Added after setItemMeta, with the HIDE_ENCHANTS flag already set, so the item shows
            // the enchantment glint without listing Silk Touch.
            item.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
        }

        return item;
    }

    public static void giveItem(Player p, ItemStack stack) {
        HashMap<Integer, ItemStack> left = p.getInventory().addItem(stack);

        // Items that did not fit are dropped at the player's feet
        for (Map.Entry<Integer, ItemStack> entry : left.entrySet()) {
            p.getWorld().dropItemNaturally(p.getLocation(), entry.getValue());
        }

        if (left.size() > 0) {
            sendConfigMessage(p, "messages.droppeditem");
        }
    }
}
