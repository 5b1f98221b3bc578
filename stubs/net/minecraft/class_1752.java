package net.minecraft;

/** Stand-in for Minecraft's BoneMealItem: grows a fertilizable block and uses one item. */
public class class_1752 {
    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        if (!(state.method_26204() instanceof class_2256 fertilizable) || !fertilizable.method_9651(world, pos, state))
            return false;
        if (fertilizable.method_9650(world, world.field_9229, pos, state))
            fertilizable.method_9652((class_3218) world, world.field_9229, pos, state);
        stack.method_7934(1);
        return true;
    }
}
