/*
 * Handles the invite command for players. With no arguments it redeems a pending invite for the
 * caller, or discards it instead when caller and inviter share an address, or else shows the
 * configured help lines. With an argument it records an invite to that name, but only if that
 * player is neither online nor has played before.
 */
package telnodex;

import de.syvonix.invite.main.Invite;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class InviteCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get no reply, and returning true also keeps Bukkit from printing the
        // usage text.
        if (!(sender instanceof Player)) {
            return true;
        }

        Player p = (Player) sender;

        if (args.length == 0) {
            if (!p.hasPermission("telnodex.info")) {
                InviteUtils.sendConfigMessage(p, "messages.permission");
                return true;
            }

            if (InviteManager.hasInvite(p.getName().toLowerCase())) {
                // The shared-address check runs before accepting, so an invite redeemed from the
                // inviter's own connection grants no rewards and is removed.
                if (InviteManager.isSameAddress(p)) {
                    InviteUtils.sendConfigMessage(p, "messages.sameip");
                    InviteManager.removeInvite(p.getName());
                    return true;
                }

                InviteManager.acceptInvite(p);
            } else {
                for (String s : Invite.getInstance().getConfig().getStringList("messages.command-info")) {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                }
            }
        } else {
            if (!p.hasPermission("telnodex.invite")) {
                InviteUtils.sendConfigMessage(p, "messages.permission");
                return true;
            }

            if (Bukkit.getPlayer(args[0]) == null && !Bukkit.getOfflinePlayer(args[0]).hasPlayedBefore()) {
                if (!InviteManager.hasInvite(args[0])) {
                    // The invited name is lowercased here because InviteManager stores the key
                    // exactly as it is passed.
                    InviteManager.addInvite(p.getName().toLowerCase(), p.getAddress().getHostString(), args[0].toLowerCase());
                    InviteUtils.sendConfigMessage(p, "messages.invited", "%name%", args[0]);
                } else {
                    InviteUtils.sendConfigMessage(p, "messages.alreadyinvited");
                }
            } else {
                InviteUtils.sendConfigMessage(p, "messages.alreadyplayed");
            }
        }

        return true;
    }
}
