/*
 * Checks each job end to end through GameRun: the game runs as a child process, and the tests read
 * its printed block counts, its config files and the reports under .ore-veins. GameRun.default and
 * removalRun are started lazily, once each, and shared by several tests. Other tests start their
 * own run from a config text. GameRun gives each run its own temporary folder, so the order of the
 * tests does not matter.
 */
package ru.solrovio.ore_veins

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

/** One test a job, each through the stand-in loader and game as the start command runs them. */
class JobsTest {
    /**
     * This text must match the dimension id in the "Dimension <id> " header line that
     * GameRun.counts searches for.
     */
    private val overworld = "minecraft:overworld"
    private val nether = "minecraft:the_nether"

    /**
     * Keeps the second " | " column of each report line when it parses as a double, so header and
     * separator lines drop out: "x | 0.5 | y" gives 0.5.
     */
    private fun ratings(run: GameRun) = run.file(".ore-veins/generation.report").readLines()
        .mapNotNull { it.split(" | ").getOrNull(1)?.trim()?.toDoubleOrNull() }

    @Test
    fun `server start writes the default config and scales ratings by the config rating`() {
        // The default run is given no config, so the mod must write its own default file.
        val run = GameRun.default
        assertTrue(run.file(".ore-veins").isDirectory)
        val written = run.file("config/ore_veins.json5").readText()
        assertTrue(written.contains("rating: 1.0") && written.contains("generationMode: \"DEFAULT\""), written)
        assertEquals(1.0, ratings(run).max())

        // With a config rating of 0.5, the highest rating in the report drops from 1.0 to 0.5.
        assertEquals(0.5, ratings(GameRun.start("{ rating: 0.5 }")).max())

        // A truncated config must be kept as .bak and replaced with defaults, and an error must be
        // logged. GameRun also asserts exit code 0, so the run must still finish.
        val malformed = GameRun.start("{ rating: ")
        assertTrue(malformed.file("config/ore_veins.json5").readText().contains("rating: 1.0"))
        assertEquals("{ rating: ", malformed.file("config/ore_veins.json5.bak").readText())
        assertTrue(malformed.output.contains("ERROR OreVeins - Can't load config/ore_veins.json5"), malformed.output)
    }

    // Rules for iron (overworld, strict) and quartz (nether, lazy) only; no veins are placed.
    private val removalRun by lazy {
        GameRun.start(
            """{ debug: { generationMode: "NOTHING" }, summary: {
                overworld: [ { frequency: 1.0, density: 0.5, type: "RICH", baseOre: "minecraft:iron_ore" } ],
                nether: [ { frequency: 1.0, density: 0.5, type: "RICH", baseOre: "minecraft:nether_quartz_ore" } ] } }"""
        )
    }

    @Test
    fun `biome analysis removes the vanilla ore features that the rules replace`() {
        val run = removalRun
        // Plains removes only iron's feature, strictly. Nether wastes removes only quartz's,
        // lazily. These match the two rules in removalRun.
        assertTrue(run.output.contains("Biome: \"minecraft:plains\"; Features: 1; PlacedEntries: 17; RemoveStrictly: 1; RemoveLazy: 0"), run.output)
        assertTrue(run.output.contains("Biome: \"minecraft:nether_wastes\"; Features: 1; PlacedEntries: 2; RemoveStrictly: 0; RemoveLazy: 1"), run.output)
        // Both iron ores must vanish, because the strict rule lists the deepslate variant as well.
        assertEquals(0, run.count(overworld, "minecraft:iron_ore") + run.count(overworld, "minecraft:deepslate_iron_ore"))
        // Coal has no rule, so its feature stays and coal ore is still placed.
        assertTrue(run.count(overworld, "minecraft:coal_ore") > 0)
        assertEquals(0, run.count(nether, "minecraft:nether_quartz_ore"))
        // Nether gold has no rule in removalRun, so it must still be placed.
        assertTrue(run.count(nether, "minecraft:nether_gold_ore") > 0)
    }

    @Test
    fun `generators are made and the reports written`() {
        val run = GameRun.default
        // A vein counts once per biome; two of them are the default nether rules for quartz and gold.
        assertTrue(run.output.contains("Generated 32 veins in 4 biomes!"), run.output)
        assertTrue(run.file(".ore-veins/generation.report").readText().contains("minecraft:plains"))
        val dimensions = run.file(".ore-veins/dimension-and-biome.report").readText()
        assertTrue(dimensions.contains("Dimension: OVERWORLD") && dimensions.contains("Dimension: NETHER"), dimensions)
        assertTrue(dimensions.substringAfter("Dimension: NETHER").contains("minecraft:nether_wastes"))

        // Turning saveGenerationDetails off must not change generation, only skip the generation
        // report.
        val quiet = GameRun.start("{ debug: { saveGenerationDetails: false } }")
        assertTrue(quiet.output.contains("Generated 32 veins in 4 biomes!"))
        assertFalse(quiet.file(".ore-veins/generation.report").exists())
    }

    @Test
    fun `veins are placed in DEFAULT mode, and nether veins for a RICH nether rule`() {
        val run = GameRun.default
        // After default generation, each listed block must appear at least once in the overworld.
        for (block in listOf("minecraft:coal_ore", "minecraft:deepslate_iron_ore", "minecraft:andesite", "minecraft:tuff", "minecraft:gravel", "minecraft:basalt")) {
            assertTrue(run.count(overworld, block) > 0, block)
        }
        // An empty overworld list and one RICH nether rule give exactly one vein.
        val netherVeins = GameRun.start(
            """{ summary: { overworld: [], nether: [ { frequency: 1.0, density: 0.5, type: "RICH", baseOre: "minecraft:nether_quartz_ore" } ] } }"""
        )
        assertTrue(netherVeins.output.contains("Generated 1 veins in 4 biomes!"), netherVeins.output)
        assertTrue(netherVeins.count(nether, "minecraft:nether_quartz_ore") > 0)
    }

    @Test
    fun `TEST mode places the test structures and NOTHING places no veins`() {
        // The threshold works out to 1,048,576 blocks: TEST mode must place more stone than this,
        // and NOTHING mode must place no more.
        val surfaceStone = 64 * 16 * 16 * 64
        assertTrue(GameRun.start("{ debug: { generationMode: \"TEST\" } }").count(overworld, "minecraft:stone") > surfaceStone)
        val nothing = removalRun.counts(overworld)
        assertTrue(nothing.getValue("minecraft:stone") <= surfaceStone)
        // NOTHING places no veins, so neither gravel nor tuff may appear.
        assertFalse(nothing.containsKey("minecraft:gravel") || nothing.containsKey("minecraft:tuff"), nothing.toString())
    }

    @Test
    fun `placed-block statistics are reported every 500000 blocks`() {
        // Statistics are off by default, so the default run must write no last-step report.
        assertFalse(GameRun.default.file(".ore-veins/last-step.report").exists())
        // A single coal rule with frequency 60 places enough blocks for a report, and every placed
        // block falls in the coal group, hence "| 100.000".
        val run = GameRun.start(
            """{ debug: { calculateAndShowStatistic: true }, summary: {
                overworld: [ { frequency: 60.0, density: 1.0, type: "MINERAL", baseOre: "minecraft:coal_ore" } ], nether: [] } }"""
        )
        val report = run.file(".ore-veins/last-step.report").readText()
        assertTrue(report.contains("group: coal_ore") && report.contains("| 100.000"), report)
    }

    @Test
    fun `vanilla large ore veins follow enableVanillaOreVeins`() {
        // By default there are no large vanilla veins, so no raw iron blocks appear.
        assertEquals(0, GameRun.default.count(overworld, "minecraft:raw_iron_block"))
        assertTrue(GameRun.start("{ enableVanillaOreVeins: true }").count(overworld, "minecraft:raw_iron_block") > 0)
    }

    @Test
    fun `client debug hides the listed blocks`() {
        // With no client config, the client writes one with debug off and renders stone normally.
        val plain = GameRun.start(client = true)
        assertTrue(plain.file("config/ore_veins_client.json5").readText().contains("debug: false"))
        assertTrue(plain.output.contains("Renderer minecraft:stone: opacity 15, render type MODEL, side invisible false"), plain.output)

        // This reuses the written client config with only debug switched on. Stone then gets
        // opacity 0, while andesite keeps opacity 15.
        val debug = GameRun.start(client = true, clientConfig = plain.file("config/ore_veins_client.json5").readText().replace("debug: false", "debug: true"))
        assertTrue(debug.output.contains("Renderer minecraft:stone: opacity 0, render type field_11455, side invisible false"), debug.output)
        assertTrue(debug.output.contains("Renderer minecraft:andesite: opacity 15, render type MODEL"), debug.output)
    }
}
