/*
 * Decides, per biome, which ore vein configurations apply and removes the placed ore features
 * those veins replace. For each biome, setup resolves a dimension and calls
 * calculateBiomeReconfiguration, which groups the biome's placed features by output block and
 * keeps the matching filters. setup then removes the chosen feature keys from the biome's
 * generation settings and merges the kept vein configs into configurationMap. configurationMap and
 * biomeList grow across calls and are not cleared here.
 */
package ru.solrovio.ore_veins.generate

import net.fabricmc.fabric.api.biome.v1.BiomeModificationContext
import net.fabricmc.fabric.api.biome.v1.ModificationPhase
import net.minecraft.class_1959
import net.minecraft.class_2248
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_6796
import ru.solrovio.misc.LOG
import ru.solrovio.ore_veins.analyze.PlacedEntry
import ru.solrovio.ore_veins.analyze.PlacedInfoExtractor
import ru.solrovio.ore_veins.analyze.VeinConditionFilter
import ru.solrovio.ore_veins.config.OreVeinsConfig
import ru.solrovio.ore_veins.config.ServerModConfigSupplier
import ru.solrovio.ore_veins.types.VeinPlaceConfig

class VeinConfigurationBuilder(
    val configMap: Map<VeinPlaceConfig, VeinConditionFilter>
) : BiomeModificationBuilder(class_2960.method_43902("ore-veins", "builder")!!, ModificationPhase.POST_PROCESSING) {
    /**
     * Keyed by biome id; a repeated setup call for the same id adds to the existing set instead of
     * replacing it.
     */
    val configurationMap = mutableMapOf<class_2960, Set<VeinPlaceConfig>>()
    val config: OreVeinsConfig = ServerModConfigSupplier.config

    val biomeList = mutableListOf<class_1959>()

    override fun setup(
        context: BiomeModificationContext,
        biome: class_1959,
        biomeKey: class_5321<class_1959>,
        dimension: DimensionInfo?
    ) {
        biomeList.add(biome)

        val biomeId = biomeKey.method_29177()
        // A biome with no known dimension is treated as the overworld whether or not
        // forceUseOverworldDimension is set; that flag only controls the warning.
        val usedDimension = dimension ?: DimensionInfo.OVERWORLD
        if (config.forceUseOverworldDimension && usedDimension != dimension) {
            LOG.warn("Force use ${usedDimension} for $biomeId (can't define dimension for it)")
        }


        val reconfiguration = calculateBiomeReconfiguration(biome, usedDimension)

        LOG.debug("TEST DEBUG")
        LOG.info("Biome: \"${biomeId}\"; Features: ${biome.method_30970().method_30983().size}; PlacedEntries: ${reconfiguration.placedEntries.size}; RemoveStrictly: ${reconfiguration.keysForRemovingStrictly.size}; RemoveLazy: ${reconfiguration.keysForRemovingLazy.size}")

        // Strict keys come only from filters whose ores were all found in this biome, so a removal
        // that fails stops with an Error instead of being skipped.
        reconfiguration.keysForRemovingStrictly.forEach {
            if (!context.generationSettings.removeFeature(it)) {

                throw Error("Can't remove exist key: $it")
            }
        }
        // The result is ignored here; a key that the strict pass above already removed just
        // returns false.
        reconfiguration.keysForRemovingLazy.forEach {

            context.generationSettings.removeFeature(it)
        }

        configurationMap.compute(biomeId) { _, last ->
            (last ?: emptySet()) + reconfiguration.configuration
        }
    }


    fun calculateBiomeReconfiguration(biome: class_1959, usedDimension: DimensionInfo): BiomeReconfiguration {
        val placedEntries = PlacedInfoExtractor.parseBiome(biome)
        val placedByBlockMap = mutableMapOf<class_2248, Set<class_5321<class_6796>>>()

        // Example: two placed features that both output the same ore block end up as one map entry
        // holding both keys.
        placedEntries.forEach { entry ->
            placedByBlockMap.compute(entry.value.outputBlock) { _, placed ->
                (placed ?: emptySet()) + entry.key
            }
        }
        val placedBlocks = placedByBlockMap.keys


        // A filter is kept when allowedDimensions is null or names this dimension. A strict filter
        // also needs every replacedOre block to be placed in the biome, while a non-strict filter
        // skips that check. Example: a strict filter replacing iron and gold is dropped in a biome
        // that places only iron.
        val usedConfigMap = configMap.mapNotNull { (placeConfig, filter) ->
            val dimensionCheck = filter.allowedDimensions == null || filter.allowedDimensions.contains(usedDimension.dimensionName)
            if (!dimensionCheck) return@mapNotNull null

            val biomeContainsOre = placedBlocks.containsAll(filter.replacedOre)
            if (filter.replaceIsStrictly && !biomeContainsOre) return@mapNotNull null

            placeConfig to filter
        }.toMap()

        // Each kept filter feeds only one of the two sets, chosen by its replaceIsStrictly.
        val keysForRemovingStrictly = generateKeyRemove(usedConfigMap.values, placedByBlockMap, true)

        val keysForRemovingLazy = generateKeyRemove(usedConfigMap.values, placedByBlockMap, false)

        return BiomeReconfiguration(usedConfigMap.keys, placedEntries, keysForRemovingStrictly, keysForRemovingLazy)
    }

    data class BiomeReconfiguration(
        val configuration: Set<VeinPlaceConfig>,
        val placedEntries: List<PlacedEntry>,
        val keysForRemovingStrictly: Set<class_5321<class_6796>>,
        val keysForRemovingLazy: Set<class_5321<class_6796>>,
    )

    private fun generateKeyRemove(
        filters: Collection<VeinConditionFilter>,
        biomePlacersMap: Map<class_2248, Set<class_5321<class_6796>>>,
        strictly: Boolean
    ): Set<class_5321<class_6796>> {
        return filters.flatMap { filter ->
            if (filter.replaceIsStrictly == strictly) {
                // Ores the biome does not place add no keys.
                filter.replacedOre.flatMap { biomePlacersMap[it].orEmpty() }
            } else {
                emptySet()
            }
        }.toSet()

    }

}
