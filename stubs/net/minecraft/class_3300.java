package net.minecraft;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

/** Stand-in for Minecraft's ResourceManager over one data pack folder, whose files are data/<namespace>/<path>. */
public class class_3300 {
    private final Path data;

    public class_3300(Path pack) {
        data = pack.resolve("data");
    }

    public Map<class_2960, class_3298> method_14488(String startingPath, Predicate<class_2960> filter) throws IOException {
        Map<class_2960, class_3298> found = new LinkedHashMap<>();
        // A pack with no data folder makes Files.walk throw here, unlike Minecraft, which finds
        // nothing.
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(Files::isRegularFile).sorted().toList()) {
                Path relative = data.relativize(file);
                class_2960 id = class_2960.method_60655(relative.getName(0).toString(), relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/'));
                if (id.method_12832().startsWith(startingPath + "/") && filter.test(id))
                    found.put(id, new class_3298(file));
            }
        }
        return found;
    }

    public Optional<class_3298> method_14486(class_2960 id) {
        Path file = data.resolve(id.method_12836()).resolve(id.method_12832());
        return Files.isRegularFile(file) ? Optional.of(new class_3298(file)) : Optional.empty();
    }
}
