// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}

    /** Creates and enables the main class that plugin.yml names. */
    public static JavaPlugin load(File pluginsFolder) throws Exception {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        File file = new File(pluginsFolder, description.get("name") + "/config.yml");
        plugin.config = new FileConfiguration(file, JavaPlugin.class.getResourceAsStream("/config.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            plugin.commands.put((String) name, new Command());
        }
        plugin.onEnable();
        return plugin;
    }

    /**
     * Case-sensitive here; Bukkit lowercases the name first.
     */
    public Command getCommand(String name) { return commands.get(name); }
    public FileConfiguration getConfig() { return config; }
    /**
     * A write error escapes as UncheckedIOException; Bukkit logs it instead.
     */
    public void saveConfig() { config.save(); }
}
