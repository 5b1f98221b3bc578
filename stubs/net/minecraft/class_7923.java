package net.minecraft;

import java.util.HashMap;

/** Stand-in for Minecraft's Registries, the block registry alone: the id each block was given. */
public class class_7923 extends HashMap<class_2248, class_2960> {
    public static final class_7923 field_41175 = new class_7923();

    public class_2960 method_10221(class_2248 block) {
        return get(block);
    }
}
