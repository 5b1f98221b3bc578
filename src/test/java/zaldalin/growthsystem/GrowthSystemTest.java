/*
 * Runs the server in a fresh child JVM for each case, inside a temporary folder that holds a pack
 * of three growth_data files (one of them malformed) and, when given, a config file. It then
 * checks the exit code and looks for each expected line in the output. After the pack, the
 * arguments are the biome, sky visible, night, random ticks, bone meal items, and then kind=id
 * blocks. Each expected line gives the id, the stage after ticks, the uses accepted, the final
 * stage and the items left.
 */
package zaldalin.growthsystem;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each run starts the server through the loader in a fresh JVM, as a user does; README.md explains its lines. */
class GrowthSystemTest {
    /**
     * JUnit gives each test method a new folder, so a config written in one case never reaches
     * another. Runs within one method share the folder.
     */
    @TempDir
    Path dir;

    /** Runs the server on this config (none when null), the pack and these arguments; asserts these lines. */
    private String run(String config, String args, String... lines) throws Exception {
        Path data = Files.createDirectories(dir.resolve("pack/data/minecraft/growth_data"));
        Files.writeString(data.resolve("crops.json"), "{\"id\": \"wheat\", \"requireSunlight\": false, \"modifiers\": [{\"biome\": \"plains\", \"growthModifier\": 0.5}, {\"biome\": \"desert\", \"growthModifier\": 0}]}");
        Files.writeString(data.resolve("carrots.json"), "{\"id\": \"carrots\", \"modifiers\": [{\"biome\": \"plains\", \"growthModifier\": 1}]}");
        Files.writeString(data.resolve("broken.json"), "{\"id\": ");
        if (config != null)
            Files.writeString(Files.createDirectories(dir.resolve("config")).resolve("growth_system.json"), config);
        // The child inherits this JVM's class path, so it can find the loader, Mixin and the mod.
        // The pack and config paths resolve against dir, its working directory.
        Process server = new ProcessBuilder(("java -cp " + System.getProperty("java.class.path") + " net.fabricmc.loader.Launcher pack " + args).split(" "))
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Standard error is merged into this stream. Reading it all before waitFor keeps the child
        // from stalling on a full pipe.
        String out = new String(server.getInputStream().readAllBytes());
        assertTrue(server.waitFor() == 0, out);
        for (String line : lines)
            assertTrue(out.contains("\nminecraft:" + line + "\n"), line + " not in:\n" + out);
        return out;
    }

    @Test
    void loadsTheModAndAppliesBothMixinsToEachKind() throws Exception {
        run(null, "plains false false 3 2 crop=potatoes stem=melon_stem sapling=oak_sapling", "potatoes 0 0 0 2", "melon_stem 0 0 0 2", "oak_sapling 0 0 0 2");
        // No config was passed, so this file holds the values that the config init wrote back.
        String written = Files.readString(dir.resolve("config/growth_system.json"));
        assertTrue(written.contains("\"GLOBAL_MODIFIER\": 1.0") && written.contains("\"ENABLE_BONEMEAL\": false"), written);
    }

    @Test
    void readsTheConfig() throws Exception {
        run("{\"REQUIRE_SUNLIGHT\": false, \"ENABLE_BONEMEAL\": true}", "plains false false 3 2 crop=potatoes", "potatoes 3 2 5 0");
    }

    @Test
    void loadsTheDataPackSkippingABrokenFile() throws Exception {
        String out = run(null, "plains false false 3 0 crop=wheat crop=carrots", "wheat 1 0 1 0", "carrots 0 0 0 0");
        // broken.json stops after "id", so it fails to parse, while wheat and carrots still load.
        assertTrue(out.contains("Error occurred while loading resource json minecraft:growth_data/broken.json"), out);
    }

    @Test
    void randomTicksRollTheBiomeFactorOrTheGlobalModifier() throws Exception {
        run("{\"GLOBAL_MODIFIER\": 0.5}", "plains true false 6 0 crop=wheat crop=potatoes", "wheat 2 0 2 0", "potatoes 3 0 3 0");
    }

    @Test
    void boneMealRollsTheBiomeFactorAndUsesAnItemEachTime() throws Exception {
        // All 6 items are used and every use is accepted, yet the stage only reaches 2, so the
        // grow step ran on 2 of the 6 uses.
        run("{\"ENABLE_BONEMEAL\": true}", "plains true false 0 6 crop=wheat", "wheat 0 6 2 0");
    }

    @Test
    void zeroFactorBlocksGrowthAndBoneMealWhileABiomeWithNoEntryGetsNoRoll() throws Exception {
        run("{\"ENABLE_BONEMEAL\": true, \"GLOBAL_MODIFIER\": 0.5}", "desert true false 3 2 crop=wheat crop=carrots", "wheat 0 2 0 0", "carrots 3 2 5 0");
    }

    @Test
    void nightHalvesTicksAndBoneMealUnlessDayIsNotRequired() throws Exception {
        // Each of the three runs passes a config, so each one overwrites the file left by the run
        // before.
        run("{\"GLOBAL_MODIFIER\": 0.99}", "plains true true 6 0 crop=wheat crop=potatoes", "wheat 1 0 1 0", "potatoes 3 0 3 0");
        run("{\"GLOBAL_MODIFIER\": 0.99, \"REQUIRE_DAY\": false}", "plains true true 6 0 crop=wheat crop=potatoes", "wheat 1 0 1 0", "potatoes 6 0 6 0");
        run("{\"ENABLE_BONEMEAL\": true}", "plains true true 3 3 crop=potatoes", "potatoes 1 3 2 0");
    }
}
