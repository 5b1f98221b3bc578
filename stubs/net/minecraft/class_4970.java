package net.minecraft;

/** Stand-in for Minecraft's AbstractBlock and its Settings. */
public abstract class class_4970 {
    public class_4970(class_2251 settings) {}

    /** A random tick, which does nothing on a plain block. */
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {}

    public static class class_2251 {}
}
