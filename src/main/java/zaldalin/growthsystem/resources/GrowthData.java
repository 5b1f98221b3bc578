/*
 * Holds one block's parsed growth entry: its id, its sunlight flag and its growth modifiers per
 * biome.
 */
package zaldalin.growthsystem.resources;

import java.util.HashMap;

import net.minecraft.class_2960;

public record GrowthData(class_2960 id, boolean requireSunlight, HashMap<class_2960, GrowthData.GrowthDataBiomeModifier> modifiers) {
    public static record GrowthDataBiomeModifier(float growthModifier) {}
}
