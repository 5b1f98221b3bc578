package net.minecraft;

/** Stand-in for Minecraft's SaplingBlock: a random tick or a grow adds one stage up to stage 1. */
public class class_2473 extends class_2248 implements class_2256 {
    public class_2473(class_4970.class_2251 settings) {
        super(settings);
    }

    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) { state.grow(1); }
    public boolean method_9651(class_1937 world, class_2338 pos, class_2680 state) { return state.stage < 1; }
    public boolean method_9650(class_1937 world, class_5819 random, class_2338 pos, class_2680 state) { return true; }
    public void method_9652(class_3218 world, class_5819 random, class_2338 pos, class_2680 state) { state.grow(1); }
}
