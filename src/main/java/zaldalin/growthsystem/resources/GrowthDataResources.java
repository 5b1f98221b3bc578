/*
 * Reload listener that rebuilds the static GROWTH_DATA map that FertilizablesMixin reads. On each
 * reload, method_14491 clears the map, then parses every resource under growth_data whose path
 * ends in .json. Each entry is keyed by the id inside its JSON, not by its file path.
 */
package zaldalin.growthsystem.resources;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.util.HashMap;

import zaldalin.growthsystem.GrowthSystem;

import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

public class GrowthDataResources implements SimpleSynchronousResourceReloadListener {
    public static final HashMap<class_2960, GrowthData> GROWTH_DATA = new HashMap<>();

    private final Gson gson;

    public GrowthDataResources() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registering this adapter routes fromJson for GrowthData through GrowthDataDeserializer.
        gsonBuilder.registerTypeAdapter(GrowthData.class, new GrowthDataDeserializer());
        gson = gsonBuilder.create();
    }

    @Override
    public class_2960 getFabricId() {
        return class_2960.method_60655(GrowthSystem.MOD_ID, "");
    }

    @Override
    public void method_14491(class_3300 manager) {
        try {
            // Clearing first drops entries whose files were removed since the last reload.
            GROWTH_DATA.clear();
            for (class_2960 id : manager.method_14488("growth_data", (path) -> path.method_12832().endsWith(".json")).keySet()) {
                try (BufferedReader stream = manager.method_14486(id).orElseThrow().method_43039()) {
                    String rawJson = String.join("\n", stream.lines().toList());
                    GrowthData parsedData = gson.fromJson(rawJson, GrowthData.class);
                    // When two files share an id, the one read later replaces the other.
                    GROWTH_DATA.put(parsedData.id(), parsedData);

                } catch (Exception e) {
                    // A file that fails to read or parse is logged and skipped, and the remaining
                    // files still load.
                    GrowthSystem.LOGGER.error("Error occurred while loading resource json " + id.toString(), e);
                }
            }

        } catch (Exception e) {
            GrowthSystem.LOGGER.error("Failed to growth data", e);
        }
    }
}
