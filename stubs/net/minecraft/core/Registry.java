// Stand-in for Minecraft 1.21.4's Registry: entries by their "namespace:path" id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

public class Registry<T> {
    private final Map<String, T> entries = new HashMap<>();

    public T getValue(String id) {
        return entries.get(id);
    }

    public void register(String id, T value) {
        entries.put(id, value);
    }
}
