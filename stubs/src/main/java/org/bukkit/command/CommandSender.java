// Bukkit API stand-in.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

/** Prints what it is sent and keeps it. */
public class CommandSender {
    private final String name;
    private final List<String> messages = new ArrayList<>();

    public CommandSender(String name) { this.name = name; }
    public String getName() { return name; }
    public List<String> getMessages() { return messages; }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }
}
