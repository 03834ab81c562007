/*
 * Plugin entry point: on enable it stores itself in a static field so other classes can read its
 * config, writes default config values to disk, then binds the invite command's executor and tab
 * completer.
 */
package de.syvonix.invite.main;

import telnodex.InviteCommand;
import telnodex.InviteTabCompleter;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Invite extends JavaPlugin {
    /**
     * Set in onEnable; getInstance returns null until the plugin has been enabled.
     */
    private static Invite instance;

    @Override
    public void onEnable() {
        instance = this;

        loadConfig();
        registerCommands();

        System.out.println("[TelnoDex] TelnoDex by Brightmoor says \"Hi!\"");
    }

    @Override
    public void onDisable() {
        System.out.println("[TelnoDex] TelnoDex by Brightmoor says \"Good Bye!\"");
    }

    private void loadConfig() {
        System.out.println("[TelnoDex] TelnoDex loads the config...");

        FileConfiguration cfg = getConfig();
        cfg.options().copyDefaults(true);
        saveConfig();
    }

    private void registerCommands() {
        getCommand("invite").setExecutor(new InviteCommand());
        getCommand("invite").setTabCompleter(new InviteTabCompleter());
    }

    public static Invite getInstance() {
        return instance;
    }
}
