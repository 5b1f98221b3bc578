/*
 * Injects at the head of three methods on class_2302, class_2513 and class_2473 to veto or thin
 * out growth. Each injection looks up the block's GrowthData in GrowthDataResources.GROWTH_DATA by
 * registry id. A block with data is ruled by its requireSunlight flag and its modifier for the
 * current biome, and Config is ignored. A block without data falls back to REQUIRE_SUNLIGHT,
 * GLOBAL_MODIFIER and REQUIRE_DAY. The method_9650 injection only vetoes, while the method_9652
 * and method_9514 injections also roll against the modifier, which is halved when method_23886 is
 * true.
 */
package zaldalin.growthsystem.mixin;

import zaldalin.growthsystem.Config;
import zaldalin.growthsystem.resources.GrowthData;
import zaldalin.growthsystem.resources.GrowthDataResources;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2256;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2473;
import net.minecraft.class_2513;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({class_2302.class, class_2513.class, class_2473.class})
public abstract class FertilizablesMixin extends class_2248 implements class_2256 {
    // This constructor only satisfies class_2248's constructor; Mixin merges the injected methods
    // into the targets instead of creating this class.
    public FertilizablesMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(method = "method_9650(Lnet/minecraft/class_1937;Lnet/minecraft/class_5819;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;)Z", at = @At("HEAD"), cancellable = true)
    public void canGrowMixin(class_1937 world, class_5819 random, class_2338 pos, class_2680 state, CallbackInfoReturnable<Boolean> cir) {
        class_2960 blockId = class_7923.field_41175.method_10221(state.method_26204());
        // When method_40230 yields an empty value, orElseThrow throws out of the injected method;
        // all three injections repeat this lookup.
        class_2960 biomeId = world.method_23753(pos).method_40230().orElseThrow().method_29177();

        if (GrowthDataResources.GROWTH_DATA.containsKey(blockId)) {
            GrowthData growthData = GrowthDataResources.GROWTH_DATA.get(blockId);

            // A requireSunlight block fails here whenever method_8311(pos) is false, before its
            // biome modifier is looked at.
            if (growthData.requireSunlight() && !world.method_8311(pos)) {
                cir.setReturnValue(false);
                return;
            }

            // A block with data but no entry for this biome is left to the original method.
            if (growthData.modifiers().containsKey(biomeId)) {
                GrowthData.GrowthDataBiomeModifier growthDataBiomeModifier = growthData.modifiers().get(biomeId);

                // Only an exact 0 vetoes; any other value lets the original method_9650 decide,
                // because no roll is made here.
                if (growthDataBiomeModifier.growthModifier() == 0)
                    cir.setReturnValue(false);
            }
        }
    }

    @Inject(method = "method_9652(Lnet/minecraft/class_3218;Lnet/minecraft/class_5819;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;)V", at = @At("HEAD"), cancellable = true)
    public void growMixin(class_3218 world, class_5819 random, class_2338 pos, class_2680 state, CallbackInfo ci) {
        class_2960 blockId = class_7923.field_41175.method_10221(state.method_26204());
        class_2960 biomeId = world.method_23753(pos).method_40230().orElseThrow().method_29177();

        if (GrowthDataResources.GROWTH_DATA.containsKey(blockId)) {
            GrowthData growthData = GrowthDataResources.GROWTH_DATA.get(blockId);

            if (growthData.requireSunlight() && !world.method_8311(pos)) {
                ci.cancel();
                return;
            }

            if (growthData.modifiers().containsKey(biomeId)) {
                GrowthData.GrowthDataBiomeModifier growthDataBiomeModifier = growthData.modifiers().get(biomeId);

                if (growthDataBiomeModifier.growthModifier() == 0)
                    ci.cancel();
                else {
                    // Here the halving applies whenever method_23886 is true, whatever REQUIRE_DAY
                    // says.
                    float divisor = world.method_23886() ? 2.0f : 1.0f;

                    // Growth goes on only when the roll is at most modifier/divisor. For example,
                    // modifier 0.8 with divisor 2 gives 0.4, so a roll of 0.5 cancels and 0.3
                    // continues.
                    if (random.method_43057() > growthDataBiomeModifier.growthModifier() / divisor)
                        ci.cancel();
                }
            }
        } else {
            if (Config.REQUIRE_SUNLIGHT && !world.method_8311(pos))
                ci.cancel();
            else if (Config.GLOBAL_MODIFIER != 1.0f || world.method_23886() && Config.REQUIRE_DAY) {
                float divisor = world.method_23886() && Config.REQUIRE_DAY ? 2.0f : 1.0f;

                if (random.method_43057() > Config.GLOBAL_MODIFIER / divisor)
                    ci.cancel();
            }
        }
    }

    @Inject(method = "method_9514(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_5819;)V", at = @At("HEAD"), cancellable = true)
    public void randomTickMixin(class_2680 state, class_3218 world, class_2338 pos, class_5819 random, CallbackInfo ci) {
        class_2960 blockId = class_7923.field_41175.method_10221(state.method_26204());
        // The method_9514 checks mirror growMixin's, so the same data throttles both paths.
        class_2960 biomeId = world.method_23753(pos).method_40230().orElseThrow().method_29177();

        if (GrowthDataResources.GROWTH_DATA.containsKey(blockId)) {
            GrowthData growthData = GrowthDataResources.GROWTH_DATA.get(blockId);

            if (growthData.requireSunlight() && !world.method_8311(pos)) {
                ci.cancel();
                return;
            }

            if (growthData.modifiers().containsKey(biomeId)) {
                GrowthData.GrowthDataBiomeModifier growthDataBiomeModifier = growthData.modifiers().get(biomeId);

                // There is no zero shortcut here: a modifier of 0 gives threshold 0, so any roll
                // above 0 cancels the tick.
                float divisor = world.method_23886() ? 2.0f : 1.0f;

                if (random.method_43057() > growthDataBiomeModifier.growthModifier() / divisor)
                    ci.cancel();
            }
        } else {
            if (Config.REQUIRE_SUNLIGHT && !world.method_8311(pos))
                ci.cancel();
            else if (Config.GLOBAL_MODIFIER != 1.0f || world.method_23886() && Config.REQUIRE_DAY) {
                // This is the same fallback as growMixin; for example, GLOBAL_MODIFIER 0.6 with
                // REQUIRE_DAY and method_23886 true gives 0.3.
                float divisor = world.method_23886() && Config.REQUIRE_DAY ? 2.0f : 1.0f;

                if (random.method_43057() > Config.GLOBAL_MODIFIER / divisor)
                    ci.cancel();
            }
        }
    }
}
