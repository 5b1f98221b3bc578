package zaldalin.growthsystem;

import eu.midnightdust.lib.config.MidnightConfig;

/**
 * Entry names are the labels shown in the config screen. A GLOBAL_MODIFIER of exactly 1.0 skips
 * the random roll, unless REQUIRE_DAY halves it at night.
 */
public class Config extends MidnightConfig {
    @Entry(category = "numbers", name = "Global modifier for all crops (1 - vanilla speed, <1 - slower, >1 - faster") public static float GLOBAL_MODIFIER = 1.0f;
    @Entry(category = "booleans", name = "Do crops require sunlight by default") public static boolean REQUIRE_SUNLIGHT = true;
    @Entry(category = "booleans", name = "Do crops grow slower in the night") public static boolean REQUIRE_DAY = true;
    @Entry(category = "booleans", name = "Does bonemeal work on crops") public static boolean ENABLE_BONEMEAL = false;
}
