/*
 * Tests the mod's classes directly against the registries, with no running world. The tests cover
 * how summary data is encoded into requests, how requests resolve into place configs and filters,
 * how each biome is reconfigured, how shapes are clipped to a chunk, how a fraction is drawn, and
 * how reports are formatted. Helpers look up blocks by id and build placed ore features, so each
 * test assembles only the pieces it needs.
 */
package ru.solrovio.ore_veins

import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.Random
import net.minecraft.class_1923
import net.minecraft.class_1959
import net.minecraft.class_2246
import net.minecraft.class_2248
import net.minecraft.class_2960
import net.minecraft.class_2975
import net.minecraft.class_3122
import net.minecraft.class_3124
import net.minecraft.class_3798
import net.minecraft.class_5321
import net.minecraft.class_5485
import net.minecraft.class_6796
import net.minecraft.class_6862
import net.minecraft.class_6880
import net.minecraft.class_6885
import net.minecraft.class_7923
import net.minecraft.class_7924
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import ru.fenrador.math.vector.int32.Vector3i
import ru.solrovio.misc.DoubleRange
import ru.solrovio.misc.Table
import ru.solrovio.misc.TableColumn
import ru.solrovio.misc.TableFormatter
import ru.solrovio.misc.chunkBounds
import ru.solrovio.misc.random.ConstIntProvider
import ru.solrovio.misc.random.LowerAreaInfluenceIntProvider
import ru.solrovio.ore_veins.analyze.PlacedBlockStatisticReport
import ru.solrovio.ore_veins.analyze.VeinConditionFilter
import ru.solrovio.ore_veins.analyze.VeinConfigFactory
import ru.solrovio.ore_veins.config.SummaryData
import ru.solrovio.ore_veins.config.VeinData
import ru.solrovio.ore_veins.config.VeinType
import ru.solrovio.ore_veins.config.detail.VeinRequestBuilder
import ru.solrovio.ore_veins.generate.DimensionInfo
import ru.solrovio.ore_veins.generate.VeinConfigurationBuilder
import ru.solrovio.ore_veins.shape.CylinderBlockBuilder
import ru.solrovio.ore_veins.shape.PotatoBlockBuilder
import ru.solrovio.ore_veins.shape.RadialDensityDistribution
import ru.solrovio.ore_veins.shape.SphereBlockBuilder
import ru.solrovio.ore_veins.types.TargetDimensionVeinConditionRequest
import ru.solrovio.ore_veins.types.VeinFractionConfig
import ru.solrovio.ore_veins.types.VeinPlaceConfig
import ru.solrovio.ore_veins.types.VeinsRequests

/** The rules the jobs rest on, through the mod's classes without a running world. */
class RulesTest {
    private fun block(id: String): class_2248 = class_7923.field_41175.method_10223(class_2960.method_12829(id))

    /**
     * single() fails unless the request carries exactly one dimension condition.
     */
    private fun dimensions(request: ru.solrovio.ore_veins.types.VeinPlaceRequest) =
        request.conditions.filterIsInstance<TargetDimensionVeinConditionRequest>().single().allowedDimensions

    @Test
    fun `requests keep overworld rules first and only the RICH nether rules`() {
        val requests = VeinPlaceRequestCodec.encode(
            SummaryData(
                listOf(VeinData(0.6, 8.0, VeinType.MINERAL, "minecraft:andesite"), VeinData(0.5, 0.1, VeinType.KIMBERLITE, "minecraft:diamond_ore")),
                listOf(VeinData(0.4, 0.3, VeinType.RICH_POTATO, "minecraft:nether_gold_ore"), VeinData(0.8, 0.2, VeinType.RICH, "minecraft:nether_quartz_ore")),
            )
        )
        // Overworld rules keep their order, and the RICH_POTATO nether rule (0.4) is dropped,
        // which leaves 0.6, 0.5 and 0.8.
        assertEquals(listOf(0.6, 0.5, 0.8), requests.map { it.rating })
        // Nether requests target "minecraft:nether", not the "minecraft:the_nether" key that the
        // game prints.
        assertEquals(listOf("minecraft:overworld", "minecraft:overworld", "minecraft:nether"), requests.map { dimensions(it).single() })
    }

    @Test
    fun `a place is dropped when its ores do not resolve`() {
        val configs = VeinConfigFactory.calculate(
            class_7923.field_41175,
            VeinsRequests(
                listOf(
                    VeinRequestBuilder.overworldRichOreRequest(0.7, 0.3, "minecraft:iron_ore", true),
                    // The tuff and gravel fractions resolve, the ores to remove do not.
                    VeinRequestBuilder.overworldRichPotatoOreRequest(0.6, 0.2, "create:zinc_ore", true),
                    // No fraction resolves.
                    VeinRequestBuilder.overworldMineralOreRequest(0.6, 8.0, "blockus:marble", false),
                )
            )
        )
        // single() asserts that of the three requests only the iron place survives resolution.
        val (config, filter) = configs.entries.single()
        assertEquals(0.7, config.rating)
        // The filter lists both iron ores in this order and keeps the request's strict flag.
        assertEquals(listOf(block("minecraft:iron_ore"), block("minecraft:deepslate_iron_ore")), filter.replacedOre)
        assertTrue(filter.replaceIsStrictly)
        assertEquals(listOf("minecraft:overworld"), filter.allowedDimensions)
        // The first fraction maps each host block to its ore, so deepslate becomes deepslate iron
        // ore.
        assertEquals(block("minecraft:deepslate_iron_ore"), config.fractions[0].inputToOutput[block("minecraft:deepslate")])
    }

    /**
     * Each pair maps a tag id to the ore placed in it. The holder is keyed by id, so a removal can
     * name it.
     */
    private fun placedOre(id: String, vararg targets: Pair<String, String>): class_6880<class_6796> {
        val list = targets.map { (tag, ore) -> class_3124.class_5876(class_3798(class_6862(class_2960.method_12829(tag), setOf())), block(ore).method_9564()) }
        val configured = class_6880<class_2975<*, *>>(class_2975(class_3122(), class_3124(list, 8)), null)
        return class_6880(class_6796(configured, listOf()), class_5321.method_29179(class_7924.PLACED_FEATURE, class_2960.method_12829(id)))
    }

    /**
     * A config with no fractions, where only the rating tells the four rules apart.
     */
    private fun place(rating: Double) = VeinPlaceConfig(rating, listOf(), PotatoBlockBuilder(LowerAreaInfluenceIntProvider(2..4)), ConstIntProvider(0))

    @Test
    fun `biome reconfiguration keeps the rules of its dimension whose strict ores are present`() {
        // Iron targets both the stone tag and the deepslate tag, so both iron ores count as
        // present in the biome.
        val iron = placedOre("minecraft:ore_iron", "minecraft:stone_ore_replaceables" to "minecraft:iron_ore", "minecraft:deepslate_ore_replaceables" to "minecraft:deepslate_iron_ore")
        // A tag the extractor does not know gives no entry.
        val dirt = placedOre("minecraft:ore_dirt", "minecraft:dirt" to "minecraft:dirt")
        // One feature step holds both iron and dirt.
        val biome = class_1959(class_5485(listOf(class_6885(listOf(iron, dirt)))))
        val ironOres = listOf(block("minecraft:iron_ore"), block("minecraft:deepslate_iron_ore"))
        val gold = listOf(block("minecraft:gold_ore"))
        // Rule 1 is kept: its dimension matches and its strict ores are present. Rule 2 is dropped
        // because strict gold is absent. Rule 3 is kept because it is lazy and has no dimension
        // limit. Rule 4 is dropped because it targets the nether.
        val builder = VeinConfigurationBuilder(
            mapOf(
                place(1.0) to VeinConditionFilter(ironOres, true, listOf("minecraft:overworld")),
                place(2.0) to VeinConditionFilter(gold, true, listOf("minecraft:overworld")),
                place(3.0) to VeinConditionFilter(gold, false, null),
                place(4.0) to VeinConditionFilter(ironOres, true, listOf("minecraft:nether")),
            )
        )
        val result = builder.calculateBiomeReconfiguration(biome, DimensionInfo.OVERWORLD)
        assertEquals(setOf(1.0, 3.0), result.configuration.map { it.rating }.toSet())
        // Both placed features of the biome are counted, dirt included.
        assertEquals(2, result.placedEntries.size)
        // Only iron's key is removed strictly. The lazy gold rule matches no feature, so the lazy
        // set stays empty.
        assertEquals(setOf(iron.key()), result.keysForRemovingStrictly)
        assertTrue(result.keysForRemovingLazy.isEmpty())
    }

    @Test
    fun `an empty configuration map is logged as invalid and writes no report`() {
        val err = System.err
        val captured = ByteArrayOutputStream()
        // This captures System.err to read the log line. The finally block restores it even if
        // createAndPost throws, so later tests are not left redirected.
        System.setErr(PrintStream(captured, true))
        try {
            Reports.createAndPost(VeinConfigurationBuilder(mapOf()))
        } finally {
            System.setErr(err)
        }
        assertTrue(captured.toString().contains("Generated invalid!"), captured.toString())
        assertFalse(ru.solrovio.misc.generationReportFile.exists())
    }

    @Test
    fun `shape builders place only inside the chunk they are given`() {
        // The bounds of chunk (0, 0), which a placed position must keep to x and z in 0..15.
        val chunk = class_1923(0, 0).chunkBounds
        val builders = listOf(
            SphereBlockBuilder(2.0f, ConstIntProvider(10), RadialDensityDistribution.CONST, DoubleRange(1.0, 1.0)),
            PotatoBlockBuilder(LowerAreaInfluenceIntProvider(6..6)),
            CylinderBlockBuilder(4.0f, null, ConstIntProvider(10), null, RadialDensityDistribution.CONST, ConstIntProvider(3)),
        )
        for (builder in builders) {
            val placed = mutableListOf<Vector3i>()
            // x = 14 sits next to the chunk's last column, 15, so any of these shapes that reaches
            // further must be clipped. The fixed seed makes each run repeat.
            builder.build(Random(7), Vector3i(14, 64, 8), chunk) { pos, _ -> placed.add(pos) }
            assertTrue(placed.isNotEmpty(), builder.toString())
            // The builder's toString names the failing shape in the assertion message.
            assertTrue(placed.all { it.x in 0..15 && it.z in 0..15 }, builder.toString())
        }
    }

    @Test
    fun `a vein's output comes from the fraction drawn by its chance`() {
        val stone = class_2246.field_10340
        val config = VeinPlaceConfig(
            1.0,
            listOf(VeinFractionConfig(0.0, mapOf(stone to block("minecraft:coal_ore"))), VeinFractionConfig(1.0, mapOf(stone to class_2246.field_10212))),
            PotatoBlockBuilder(LowerAreaInfluenceIntProvider(2..4)),
            ConstIntProvider(0),
        )
        val random = Random(3)
        // A fraction with chance 0.0 is never drawn, so stone becomes iron ore in all 100 draws.
        repeat(100) { assertEquals(class_2246.field_10212, config.getOutput(stone, random)) }
        // Netherrack is in no fraction's map, so there is no output for it.
        assertNull(config.getOutput(class_2246.field_10515, random))
    }

    @Test
    fun `tables and statistics are formatted for the reports`() {
        // Title "t" and two columns of widths 3 and 2. The second column has one value fewer than
        // the first.
        val table = Table("t", listOf(TableColumn(3, "ab", listOf("x", "yy")), TableColumn(2, "c", listOf("long"))))
        // Column 1 is padded to 3 plus a trailing space, and column 2 gets a leading space and is
        // padded to 2. "long" is cut to "lo", a missing cell shows "-", and the title fills the
        // whole width of 8.
        assertEquals(
            listOf("----+---", "t       ", "----+---", "ab  | c ", "----+---", "x   | lo", "yy  | - ", "----+---"),
            TableFormatter.format(table).lines()
        )

        // Coal 3 and deepslate coal 1 form one coal_ore group of 4 out of 8 placed blocks, which
        // gives 50.000. The 8 total shows as 0.0K.
        val statistic = PlacedBlockStatisticReport.createReport(
            mapOf(block("minecraft:coal_ore") to 3, block("minecraft:deepslate_coal_ore") to 1, class_2246.field_10340 to 4)
        ).single()
        assertEquals("statistic (placed 0.0K)", statistic.name)
        assertEquals(listOf("group: coal_ore"), statistic.columns[0].values)
        assertEquals(listOf("50.000"), statistic.columns[1].values)
    }
}
