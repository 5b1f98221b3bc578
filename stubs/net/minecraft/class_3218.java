package net.minecraft;

/** Stand-in for Minecraft's ServerWorld. */
public class class_3218 extends class_1937 {
    /**
     * Unlike Minecraft's, takes only three values.
     */
    public class_3218(class_2960 biome, boolean skyVisible, boolean night) {
        super(biome, skyVisible, night);
    }
}
