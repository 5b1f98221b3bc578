/*
 * Mod entry point: it registers GrowthDataResources as a reload listener through Fabric's
 * ResourceManagerHelper, then loads the Config entries under MOD_ID.
 */
package zaldalin.growthsystem;

import eu.midnightdust.lib.config.MidnightConfig;

import zaldalin.growthsystem.resources.GrowthDataResources;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_3264;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class GrowthSystem implements ModInitializer {
	/**
	 * MOD_ID also names the logger, the config and the reload listener's id.
	 */
	public static final String MOD_ID = "growth_system";
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

	public void onInitialize() {
		ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(new GrowthDataResources());

		MidnightConfig.init(MOD_ID, Config.class);
	}
}
