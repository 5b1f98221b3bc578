package eu.midnightdust.lib.config;

import com.google.gson.*;

import java.lang.annotation.*;
import java.lang.reflect.Field;
import java.nio.file.*;

/** Stand-in for MidnightLib's MidnightConfig: a class's @Entry fields, kept in config/<modid>.json. */
public abstract class MidnightConfig {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Entry {
        String category() default "default";

        String name() default "";
    }

    /** Reads each @Entry field by its name from the file, where the file has it, then writes them all back. */
    public static void init(String modid, Class<?> config) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Path file = Path.of("config", modid + ".json");
        try {
            JsonObject json = Files.exists(file) ? JsonParser.parseString(Files.readString(file)).getAsJsonObject() : new JsonObject();
            for (Field field : config.getFields()) {
                if (!field.isAnnotationPresent(Entry.class))
                    continue;
                if (json.has(field.getName()))
                    field.set(null, gson.fromJson(json.get(field.getName()), field.getType()));
                json.add(field.getName(), gson.toJsonTree(field.get(null)));
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, gson.toJson(json));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read or write " + file, e);
        }
    }
}
