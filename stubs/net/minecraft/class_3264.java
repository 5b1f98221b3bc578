package net.minecraft;

/** Stand-in for Minecraft's ResourceType: server data alone. */
public enum class_3264 {
    field_14190
}
