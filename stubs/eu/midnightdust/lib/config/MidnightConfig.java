// Stand-in for MidnightLib's MidnightConfig: init reads config/<modid>.json into the static @Entry fields, then
// writes the file back with the current values.
package eu.midnightdust.lib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

public abstract class MidnightConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Entry {
        String category() default "default";
        boolean isSlider() default false;
        double min() default Double.MIN_NORMAL;
        double max() default Double.MAX_VALUE;
    }

    public static void init(String modid, Class<? extends MidnightConfig> config) {
        Path path = Path.of("config", modid + ".json");
        try {
            JsonObject json = Files.exists(path) ? JsonParser.parseString(Files.readString(path)).getAsJsonObject() : new JsonObject();
            for (Field field : config.getFields()) {
                if (!field.isAnnotationPresent(Entry.class)) continue;
                if (json.has(field.getName())) field.set(null, GSON.fromJson(json.get(field.getName()), field.getType()));
                json.add(field.getName(), GSON.toJsonTree(field.get(null)));
            }
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(json));
        } catch (IOException | IllegalAccessException e) {
            // A failed read or write ends the run here, whereas MidnightLib writes the current
            // defaults back when the file can't be loaded.
            throw new IllegalStateException("Could not load " + path, e);
        }
    }
}
