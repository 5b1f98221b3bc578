/*
 * Replaces the body of the static class_1752.method_7720, since every path sets a return value at
 * HEAD and so the original code never runs. Blocks of class_2302, class_2513 or class_2473 are
 * refused while ENABLE_BONEMEAL is off. Other class_2256 blocks must pass method_9651, then on a
 * class_3218 world go through method_9650 and method_9652, which FertilizablesMixin intercepts for
 * those three classes, so growth data and biome rolls also govern bonemeal.
 */
package zaldalin.growthsystem.mixin;

import zaldalin.growthsystem.Config;

import net.minecraft.class_1752;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2256;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2473;
import net.minecraft.class_2513;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1752.class)
public class BoneMealMixin {
    @Inject(method = "method_7720(Lnet/minecraft/class_1799;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;)Z", at = @At("HEAD"), cancellable = true)
    private static void useOnFertilizableMixin(class_1799 stack, class_1937 world, class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        class_2680 blockState = world.method_8320(pos);

        if (!Config.ENABLE_BONEMEAL && (blockState.method_26204() instanceof class_2302 || blockState.method_26204() instanceof class_2513 || blockState.method_26204() instanceof class_2473)) {
            cir.setReturnValue(false);
            return;
        }

        if (!(blockState.method_26204() instanceof class_2256 fertilizable) || !fertilizable.method_9651(world, pos, blockState)) {
            cir.setReturnValue(false);
            return;
        }

        if (world instanceof class_3218) {
            if (fertilizable.method_9650(world, world.field_9229, pos, blockState)) {
                fertilizable.method_9652((class_3218) world, world.field_9229, pos, blockState);
            }

            // One item is used whenever method_9651 passed on a class_3218 world, even when
            // method_9650 refused growth.
            stack.method_7934(1);
        }

        // On a world that is not class_3218, the result is still true, with no growth and no item
        // used.
        cir.setReturnValue(true);
    }
}
