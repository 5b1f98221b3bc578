/*
 * Gson adapter that turns one growth_data JSON object into a GrowthData, mapping each biome string
 * in the modifiers array to its growthModifier.
 */
package zaldalin.growthsystem.resources;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.HashMap;

import net.minecraft.class_2960;

public class GrowthDataDeserializer implements JsonDeserializer<GrowthData> {
    @Override
    public GrowthData deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        // JsonObject.get returns null for a missing key, so an absent modifiers array or id
        // throws; GrowthDataResources logs that per file.
        JsonArray array = jsonObject.get("modifiers").getAsJsonArray();

        HashMap<class_2960, GrowthData.GrowthDataBiomeModifier> modifiers = new HashMap<>();

        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();

            // A biome listed twice keeps its last growthModifier, because HashMap.put replaces the
            // earlier entry.
            modifiers.put(class_2960.method_60654(object.get("biome").getAsString()), new GrowthData.GrowthDataBiomeModifier(object.get("growthModifier").getAsFloat()));
        }

        // A missing requireSunlight defaults to true.
        boolean requireSunlight = !jsonObject.has("requireSunlight") || jsonObject.get("requireSunlight").getAsBoolean();

        return new GrowthData(class_2960.method_60654(jsonObject.get("id").getAsString()), requireSunlight, modifiers);
    }
}
