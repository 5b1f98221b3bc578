package net.minecraft;

/** Stand-in for Minecraft's ItemStack: its count alone. */
public class class_1799 {
    private int count;

    public class_1799(int count) {
        this.count = count;
    }

    public int method_7947() { return count; }
    public void method_7934(int amount) { count -= amount; }
}
