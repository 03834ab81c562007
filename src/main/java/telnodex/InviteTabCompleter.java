/*
 * Suggests names for the first argument only: online players whose names start with the typed
 * text, ignoring case, and whom the sender can see; any other case gets no suggestions.
 */
package telnodex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class InviteTabCompleter implements TabCompleter {
    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player) || args.length != 1) {
            return Collections.emptyList();
        }

        Player p = (Player) sender;

        List<String> players = new ArrayList<>();
        String input = args[0].toLowerCase();

        for (Player player : Bukkit.getOnlinePlayers()) {
            // Example: typing "st" offers "Steve" but not a hidden player named "Stan".
            if (!player.getName().toLowerCase().startsWith(input) || !p.canSee(player)) {
                continue;
            }

            players.add(player.getName());
        }

        return players;
    }
}
