package net.minecraft;

import java.util.*;

/** Stand-in for Minecraft's World: one biome, sky and time of day for every position. */
public abstract class class_1937 {
    public final class_5819 field_9229 = new class_5819(0);
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final class_6880 biome;
    private final boolean skyVisible;
    private final boolean night;

    protected class_1937(class_2960 biome, boolean skyVisible, boolean night) {
        this.biome = new class_6880(Optional.of(new class_5321(biome)));
        this.skyVisible = skyVisible;
        this.night = night;
    }

    /**
     * A position never set gives null here, unlike Minecraft, which gives an air state.
     */
    public class_2680 method_8320(class_2338 pos) { return states.get(pos); }
    public void method_8652(class_2338 pos, class_2680 state, int flags) { states.put(pos, state); }
    public class_6880 method_23753(class_2338 pos) { return biome; }
    public boolean method_8311(class_2338 pos) { return skyVisible; }
    public boolean method_23886() { return night; }
}
