package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stand-in for Minecraft's Resource: one file of a data pack folder. */
public record class_3298(Path file) {
    public BufferedReader method_43039() throws IOException {
        return Files.newBufferedReader(file);
    }
}
