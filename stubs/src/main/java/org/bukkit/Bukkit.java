// Bukkit API stand-in.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/** Also the server and its world. What the server does itself are its messages. */
public final class Bukkit extends CommandSender {
    private static Bukkit server;
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final Set<String> joined = new HashSet<>();
    private final CommandSender console = new CommandSender("CONSOLE");
    private final JavaPlugin plugin;

    public Bukkit(File pluginsFolder) throws Exception {
        super("server");
        server = this;
        plugin = JavaPlugin.load(pluginsFolder);
    }

    public static Bukkit getServer() { return server; }

    /**
     * Exact name, ignoring case; Bukkit's getPlayer also matches by name prefix.
     */
    public static Player getPlayer(String name) { return server.online.get(name.toLowerCase()); }
    public static Player getPlayerExact(String name) { return getPlayer(name); }
    public static Collection<Player> getOnlinePlayers() { return server.online.values(); }
    public static Player getOfflinePlayer(String name) { return new Player(name, "offline"); }

    public boolean hasJoined(String name) { return joined.contains(name.toLowerCase()); }
    public CommandSender getConsoleSender() { return console; }
    public void dropItemNaturally(String location, ItemStack item) { sendMessage("dropped " + item + " at " + location); }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = plugin.getCommand(words[0]);
        // An unregistered command is only recorded and reports true; Bukkit would run it, or
        // return false for an unknown one.
        if (command == null) {
            sendMessage(sender.getName() + " ran: " + line);
            return true;
        }
        return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> tabComplete(CommandSender sender, String line) {
        String[] words = line.split(" ", -1);
        Command command = plugin.getCommand(words[0]);
        return command.getTabCompleter().onTabComplete(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    private static Player player(String name) { return Objects.requireNonNull(getPlayer(name), name + " is not online"); }

    /** Plays one line, as the README lists them. */
    public void play(String line) {
        String[] words = line.trim().split(" +");
        String command = line.substring(line.indexOf('/') + 1);
        if (words[0].equals("join")) {
            online.put(words[1].toLowerCase(), new Player(words[1], words[2], Arrays.copyOfRange(words, 3, words.length)));
            joined.add(words[1].toLowerCase());
        } else if (words[0].equals("quit")) {
            online.remove(words[1].toLowerCase());
        } else if (words[0].equals("hide")) {
            player(words[1]).hidePlayer(player(words[2]));
        } else if (words[0].equals("tab")) {
            sendMessage("Suggestions: " + tabComplete(player(words[1]), command));
        } else if (!words[0].isEmpty()) {
            dispatchCommand(words[0].equals("console") ? console : player(words[0]), command);
        }
    }

    public static void main(String[] args) throws Exception {
        Bukkit server = new Bukkit(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.play(line);
            } catch (RuntimeException e) {
                server.sendMessage(e.toString());
            }
        }
        server.plugin.onDisable();
    }
}
