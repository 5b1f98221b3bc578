package net.minecraft;

/** Stand-in for Minecraft's BlockState: its block and the growth stage that the stand-in blocks keep. */
public class class_2680 {
    private final class_2248 block;
    public int stage;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public void grow(int last) {
        if (stage < last)
            stage++;
    }
}
