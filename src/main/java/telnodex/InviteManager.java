/*
 * Keeps pending invites in memory, keyed by invited name, each holding the inviter's name and
 * address. Accepting one messages the inviter if they are online, runs each reward command as
 * console with %inviter% and %acceptor% filled in, informs the acceptor, then deletes the invite.
 */
package telnodex;

import de.syvonix.invite.main.Invite;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class InviteManager {
    private static HashMap<String, InviteData> invites = new HashMap<>();

    public static void addInvite(String name, String address, String invited) {
        // The key is stored as given while lookups lowercase their argument, so callers must pass
        // an already lowercased invited name.
        invites.put(invited, new InviteData(name.toLowerCase(), address, invited.toLowerCase()));
    }

    public static void acceptInvite(Player p) {
        // Requires a pending invite for p, which the command checks beforehand; otherwise get
        // would return null here.
        String name = invites.get(p.getName().toLowerCase()).getInviter();
        Player inviter = Bukkit.getPlayerExact(name);

        if (inviter != null) {
            InviteUtils.sendConfigMessage(inviter, "messages.senderinvitecoins", "%name%", p.getName());
            // Stored inviter names are lowercase, so an online inviter's exact-case name replaces
            // it for messages and rewards.
            name = inviter.getName();
        }

        for (String cmd : Invite.getInstance().getConfig().getStringList("rewards")) {
            if (cmd.contains("%inviter%") && name == null) {
                continue;
            }

            assert name != null;
            Bukkit.getServer().dispatchCommand(Bukkit.getServer().getConsoleSender(), ChatColor.translateAlternateColorCodes('&', cmd.replace("%inviter%", name).replace("%acceptor%", p.getName())));
        }

        InviteUtils.sendConfigMessage(p, "messages.receiverinvitecoins", "%name%", name);

        removeInvite(p.getName());
    }

    public static void removeInvite(String name) {
        invites.remove(name.toLowerCase());
    }

    public static boolean hasInvite(String name) {
        return invites.containsKey(name.toLowerCase());
    }

    // True when the invited player joins from the same address the inviter used
    public static boolean isSameAddress(Player p) {
        return hasInvite(p.getName()) && invites.get(p.getName().toLowerCase()).getAddress().equals(p.getAddress().getHostString());
    }
}
