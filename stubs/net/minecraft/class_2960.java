package net.minecraft;

/** Stand-in for Minecraft's Identifier, written "namespace:path". */
public record class_2960(String method_12836, String method_12832) {
    public static class_2960 method_60654(String id) {
        // Checks no characters and turns ":x" into an empty namespace, unlike Minecraft, which
        // rejects invalid ids and treats ":x" as minecraft:x.
        return id.contains(":") ? new class_2960(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1)) : new class_2960("minecraft", id);
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return method_12836 + ":" + method_12832;
    }
}
