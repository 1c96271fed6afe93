/*
 * Builds the VeinPlaceRequest values that describe ore veins. Each factory combines a frequency, a
 * condition from VeinConditionBuilder naming the ore blocks involved, a list of weighted
 * VeinFractionRequest entries that map host blocks to replacement blocks, a shape builder and a
 * height provider. Overworld requests map stone-like hosts to the ore and deepslate to the ore's
 * "deepslate_" variant through overworldPrimary and getDeepName. Nether requests map netherrack
 * and two byg stones to matching ore variants. The provider fields are shared by every request
 * that names them, so one instance serves all those shapes.
 */
package ru.solrovio.ore_veins.config.detail

import ru.solrovio.misc.DoubleRange
import ru.solrovio.misc.random.ConstIntProvider
import ru.solrovio.misc.random.LowerAreaInfluenceIntProvider
import ru.solrovio.misc.random.UniformAreaInfluenceIntProvider
import ru.solrovio.misc.random.UniformIntProvider
import ru.solrovio.ore_veins.shape.CylinderBlockBuilder
import ru.solrovio.ore_veins.shape.PotatoBlockBuilder
import ru.solrovio.ore_veins.shape.RadialDensityDistribution
import ru.solrovio.ore_veins.shape.SphereBlockBuilder
import ru.solrovio.ore_veins.types.VeinConditionBuilder
import ru.solrovio.ore_veins.types.VeinFractionRequest
import ru.solrovio.ore_veins.types.VeinPlaceRequest

object VeinRequestBuilder {

    /**
     * Gives the last CylinderBlockBuilder argument in overworldMineralOreRequest, drawn uniformly
     * from 1 to 5.
     */
    val mineralSlateHeightProvider =
        UniformIntProvider(IntRange(1, 5))
    /**
     * Gives the third CylinderBlockBuilder argument in overworldMineralOreRequest, ranging over 2
     * to 64.
     */
    val mineralSlateDepthProvider =
        UniformAreaInfluenceIntProvider(IntRange(2, 64))
    /**
     * Shared by the sphere shapes of both rich requests and by the potato shape, all over the
     * range 2 to 48.
     */
    val richSphereRangeProvider =
        LowerAreaInfluenceIntProvider(IntRange(2, 48))

    /**
     * Vertical range used by the rich and mineral overworld requests; overworldColumnRequest uses
     * its own range of -60 to 0 instead.
     */
    val overworldLocationProvider =
        UniformIntProvider(IntRange(-64, 128))
    val netherLocationProvider =
        UniformIntProvider(IntRange(20, 110))

    /**
     * Hosts that overworldPrimary maps straight to the ore name; deepslate is absent here because
     * it gets the deepslate variant instead.
     */
    private val overworldReplacableBlocks = listOf(
        "minecraft:stone",
        "minecraft:tuff",
        "minecraft:gravel"
    )

    /**
     * Derives the byg variants by text substitution, so "minecraft:gold_ore" gives
     * "byg:brimstone_gold_ore" and "byg:blue_gold_ore". A name without "minecraft:" is left
     * unchanged by replace, so all three names come out equal.
     */
    fun netherRichOreRequest(
        frequency: Double,
        density: Double,
        defaultOreName: String,
    ) : VeinPlaceRequest {
        val brimstoneBasedOre = defaultOreName.replace("minecraft:", "byg:brimstone_")
        val blueBasedOre = defaultOreName.replace("minecraft:", "byg:blue_")
        return netherRichOreRequest(
            frequency,
            density,
            defaultOreName, brimstoneBasedOre, blueBasedOre
        )
    }

    /**
     * Any null name drops its host from the replacement map and its ore from the condition list,
     * so callers can omit variants that do not exist.
     */
    fun netherRichOreRequest(
        frequency: Double,
        density: Double,
        netherrackBasedOreName: String?,
        brimstoneBasedOre: String?,
        blueBasedOre: String?,
    ) : VeinPlaceRequest {
        // Pairs each host with its ore, then removes null values; with brimstoneBasedOre null,
        // only the netherrack and blue_netherrack entries remain.
        val replacableBlocks = mapOf(
            "minecraft:netherrack" to netherrackBasedOreName,
            "byg:brimstone" to brimstoneBasedOre,
            "byg:blue_netherrack" to blueBasedOre,
        ).mapNotNull { (key, value) ->
            value?.let { Pair(key, it) }
        }.toMap()
        // Two fractions are built: the ore replacements weighted by density, and an empty map with
        // weight 1.0. The false argument goes to createNether as its second parameter.
        return VeinPlaceRequest(
            frequency,
            VeinConditionBuilder.createNether(
                listOfNotNull(
                    netherrackBasedOreName,
                    brimstoneBasedOre,
                    blueBasedOre
                ), false
            ),
            listOf(
                VeinFractionRequest(
                    density,
                    replacableBlocks
                ),
                VeinFractionRequest(
                    1.0,
                    mapOf()
                ),
                ),
            SphereBlockBuilder(
                null,
                richSphereRangeProvider,
                RadialDensityDistribution.CONST,
                DoubleRange(0.6, 1.4)
            ),
            netherLocationProvider
        )
    }

    /**
     * Sphere vein with four fractions: the ore at weight density, then tuff, gravel and an empty
     * map at 0.33 each.
     */
    fun overworldRichOreRequest(
        frequency: Double,
        density: Double,
        oreName: String,
        strictlyReplaceExist: Boolean
    ) : VeinPlaceRequest {
        return VeinPlaceRequest(
            frequency,
            VeinConditionBuilder.createOverworld(
                listOf(oreName, getDeepName(oreName)),
                strictlyReplaceExist
            ),
            listOf(
                VeinFractionRequest(
                    density,
                    overworldPrimary(oreName)
                ),
                VeinFractionRequest(
                    0.33,
                    overworldSecondary("minecraft:tuff")
                ),
                VeinFractionRequest(
                    0.33,
                    mapOf(
                        "minecraft:stone" to "minecraft:gravel",
                        "minecraft:deepslate" to "minecraft:gravel"
                    )
                ),
                VeinFractionRequest(
                    0.33,
                    mapOf()
                ),
            ),
            SphereBlockBuilder(
                null,
                richSphereRangeProvider,
                RadialDensityDistribution.CONST,
                DoubleRange(0.6, 1.4)
            ),
            overworldLocationProvider
        )
    }

    /**
     * Same fractions as overworldRichOreRequest, but the three secondary weights are cut to 0.33 /
     * 3.0 = 0.11 each, and the shape is a potato built from the shared range provider.
     */
    fun overworldRichPotatoOreRequest(
        frequency: Double,
        density: Double,
        oreName: String,
        strictlyReplaceExist: Boolean
    ) : VeinPlaceRequest {
        return VeinPlaceRequest(
            frequency,
            VeinConditionBuilder.createOverworld(
                listOf(oreName, getDeepName(oreName)),
                strictlyReplaceExist
            ),
            listOf(
                VeinFractionRequest(
                    density,
                    overworldPrimary(oreName)
                ),
                VeinFractionRequest(
                    0.33 / 3.0,
                    overworldSecondary("minecraft:tuff")
                ),
                VeinFractionRequest(
                    0.33 / 3.0,
                    mapOf(
                        "minecraft:stone" to "minecraft:gravel",
                        "minecraft:deepslate" to "minecraft:gravel"
                    )
                ),
                VeinFractionRequest(
                    0.33 / 3.0,
                    mapOf()
                ),
            ),
            PotatoBlockBuilder(
                richSphereRangeProvider
            ),
            overworldLocationProvider
        )
    }

    /**
     * Holds only the ore fraction and uses a cylinder with SQUARE radial density, sized by the two
     * mineral slate providers.
     */
    fun overworldMineralOreRequest(
        frequency: Double,
        density: Double,
        oreName: String,
        strictlyReplaceExist: Boolean
    ) : VeinPlaceRequest {
        return VeinPlaceRequest(
            frequency,
            VeinConditionBuilder.createOverworld(
                listOf(oreName, getDeepName(oreName)),
                strictlyReplaceExist
            ),
            listOf(
                VeinFractionRequest(
                    density,
                    overworldPrimary(oreName)
                )
            ),
            CylinderBlockBuilder(
                4.0f,
                null,
                mineralSlateDepthProvider,
                null,
                RadialDensityDistribution.SQUARE,
                mineralSlateHeightProvider
            ),
            overworldLocationProvider
        )
    }

    /**
     * strictlyReplaceExist is fixed to true here. The filler weights 0.15 + 0.15 + 0.69 + 0.01 sum
     * to 1.0, beside the ore's own density weight.
     */
    fun overworldColumnRequest(
        frequency: Double,
        density: Double,
        oreName: String,
    ) : VeinPlaceRequest {
        return VeinPlaceRequest(
            frequency,
            VeinConditionBuilder.createOverworld(
                listOf(oreName, getDeepName(oreName)),
                true,
            ),
            listOf(
                VeinFractionRequest(
                    density,
                    overworldPrimary(oreName)
                ),
                VeinFractionRequest(
                    0.15,
                    mapOf(
                        "minecraft:stone" to "minecraft:coal_ore",
                        "minecraft:deepslate" to "minecraft:deepslate_coal_ore"
                    )
                ),
                VeinFractionRequest(
                    0.15,
                    mapOf(
                        "minecraft:stone" to "minecraft:obsidian",
                        "minecraft:deepslate" to "minecraft:obsidian"
                    )
                ),
                VeinFractionRequest(
                    0.69,
                    mapOf(
                        "minecraft:stone" to "minecraft:basalt",
                        "minecraft:deepslate" to "minecraft:basalt"
                    )
                ),
                VeinFractionRequest(
                    0.01,
                    mapOf(
                        "minecraft:stone" to "minecraft:lava",
                        "minecraft:deepslate" to "minecraft:lava"
                    )
                )
            ),
            CylinderBlockBuilder(
                1.0f,
                null,
                ConstIntProvider(0),
                UniformAreaInfluenceIntProvider(IntRange(1, 8)),
                RadialDensityDistribution.CONST,
                ConstIntProvider(64 + 64 + 64)
            ),
            UniformIntProvider(IntRange(-60, 0))
        )
    }

    /**
     * associateWith maps stone, tuff and gravel to name, and plus lets the right-hand map win on
     * keys they share. For "minecraft:iron_ore", stone, tuff and gravel map to it, and deepslate
     * maps to "minecraft:deepslate_iron_ore".
     */
    fun overworldPrimary(name: String): Map<String, String> {
        return overworldReplacableBlocks
            .associateWith { name }
            .plus(mapOf(
                "minecraft:stone" to name,
                "minecraft:deepslate" to getDeepName(name)
            ))
    }

    /**
     * Both hosts map to the same block, so deepslate gets no variant here, unlike in
     * overworldPrimary.
     */
    fun overworldSecondary(name: String): Map<String, String> {
        return mapOf(
            "minecraft:stone" to name,
            "minecraft:deepslate" to name
        )
    }

    /**
     * Every overworld factory calls this while building its condition, so a bad name fails when
     * the request is created, not later.
     */
    private fun getDeepName(baseOreName: String): String {
        // A name with no colon or with more than one colon does not give exactly two parts, and it
        // reaches the thrown Error, which callers that catch only Exception will not catch.
        val parts = baseOreName.split(":")
        if (parts.size == 2) {
            return "${parts[0]}:deepslate_${parts[1]}"
        }
        throw Error("Invalid ore name: $baseOreName")
    }
}
