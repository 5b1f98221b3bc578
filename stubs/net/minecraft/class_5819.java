package net.minecraft;

import java.util.Random;

/** Stand-in for Minecraft's Random: seeded, so one seed always draws the same numbers. */
public class class_5819 extends Random {
    public class_5819(long seed) {
        super(seed);
    }

    public float method_43057() {
        return nextFloat();
    }
}
