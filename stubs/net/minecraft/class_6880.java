package net.minecraft;

import java.util.Optional;

/** Stand-in for Minecraft's RegistryEntry, here of a biome: its key, when it has one. */
public record class_6880(Optional<class_5321> method_40230) {}
