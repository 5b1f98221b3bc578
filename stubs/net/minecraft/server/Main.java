package net.minecraft.server;

import java.nio.file.Path;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.*;

/** Stand-in for Minecraft's dedicated server, started through the loader; README.md gives its arguments and output. */
public class Main {
    /**
     * Unlike Minecraft's server, this runs no game. It reloads the pack, then gives each kind=id
     * block its ticks and bone meal uses and prints the id, the stage after ticks, the uses
     * accepted, the final stage and the items left.
     */
    public static void main(String[] args) {
        ResourceManagerHelper.get(class_3264.field_14190).reload(new class_3300(Path.of(args[0])));
        class_3218 world = new class_3218(class_2960.method_60654(args[1]), Boolean.parseBoolean(args[2]), Boolean.parseBoolean(args[3]));
        int ticks = Integer.parseInt(args[4]);
        int uses = Integer.parseInt(args[5]);

        for (int i = 6; i < args.length; i++) {
            String[] kindAndId = args[i].split("=", 2);
            class_4970.class_2251 settings = new class_4970.class_2251();
            class_2248 block = switch (kindAndId[0]) {
                case "crop" -> new class_2302(settings);
                case "stem" -> new class_2513(settings);
                case "sapling" -> new class_2473(settings);
                default -> throw new IllegalArgumentException("Unknown kind " + kindAndId[0]);
            };
            class_2960 id = class_2960.method_60654(kindAndId[1]);
            class_7923.field_41175.put(block, id);
            class_2338 pos = new class_2338(i, 64, 0);
            class_2680 state = block.method_9564();
            world.method_8652(pos, state, 3);

            for (int tick = 0; tick < ticks; tick++)
                block.method_9514(state, world, pos, world.field_9229);
            int stageAfterTicks = state.stage;

            class_1799 stack = new class_1799(uses);
            int accepted = 0;
            for (int use = 0; use < uses; use++) {
                if (class_1752.method_7720(stack, world, pos))
                    accepted++;
            }
            System.out.println(id + " " + stageAfterTicks + " " + accepted + " " + state.stage + " " + stack.method_7947());
        }
    }
}
