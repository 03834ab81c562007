// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final File file;
    private final Map<String, Object> defaults;
    private final Map<String, Object> values;

    public FileConfiguration(File file, InputStream defaults) throws IOException {
        this.file = file;
        this.defaults = new Yaml().load(defaults);
        values = file.exists() ? new Yaml().load(new String(Files.readAllBytes(file.toPath()))) : new LinkedHashMap<>();
    }

    public FileConfiguration options() { return this; }

    public void copyDefaults(boolean copy) {
        if (copy) {
            merge(defaults, values);
        }
    }

    private static void merge(Map from, Map into) {
        for (Object key : from.keySet()) {
            Object value = into.putIfAbsent(key, from.get(key));
            if (value instanceof Map && from.get(key) instanceof Map) {
                merge((Map) from.get(key), (Map) value);
            }
        }
    }

    public String getString(String path) { return Objects.toString(get(path), null); }

    public List<String> getStringList(String path) {
        Object value = get(path);
        return value instanceof List ? (List<String>) value : new ArrayList<>();
    }

    /**
     * Reads only the file's values, so defaults count only after copyDefaults(true) has merged
     * them; Bukkit falls back to defaults for unset paths.
     */
    private Object get(String path) {
        Object node = values;
        for (String key : path.split("\\.")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    public void save() {
        file.getParentFile().mkdirs();
        try (Writer out = new FileWriter(file)) {
            new Yaml().dump(values, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
