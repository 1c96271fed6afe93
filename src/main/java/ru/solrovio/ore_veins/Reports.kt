/*
 * Summarizes the finished biome-to-vein map after generation. It logs the total number of vein
 * configs and biomes. When debug saving is enabled in the server config, it also writes two
 * table-formatted files: generation details and the biomes grouped under each dimension.
 */
package ru.solrovio.ore_veins

import net.minecraft.class_1959
import net.minecraft.class_5321

import ru.solrovio.misc.LOG
import ru.solrovio.misc.Table
import ru.solrovio.misc.TableColumn
import ru.solrovio.misc.dimensionAndBiomeReportFile
import ru.solrovio.misc.formatTables
import ru.solrovio.misc.generationReportFile
import ru.solrovio.ore_veins.config.ServerModConfigSupplier
import ru.solrovio.ore_veins.generate.DimensionInfo
import ru.solrovio.ore_veins.generate.VeinConfigMapReport
import ru.solrovio.ore_veins.generate.VeinConfigurationBuilder

object Reports {
    fun createAndPost(builder: VeinConfigurationBuilder) {
        val veinConfigMap = builder.configurationMap
        val sizes = veinConfigMap.values.map { it.size }
        // An empty map means no biome received veins, so it warns and returns early; this also
        // keeps the reduce below from throwing on an empty list.
        if (sizes.isEmpty()) {
            LOG.warn("Generated invalid!")
            return
        }
        // Per-biome set sizes are summed, for example sizes [3, 2] give 5 veins, while the biome
        // count is the number of map keys.
        val summaryVeins = sizes.reduce { acc, i -> acc + i }
        val summaryBiomes = veinConfigMap.keys.size
        LOG.info("Generated $summaryVeins veins in $summaryBiomes biomes!")
        if (ServerModConfigSupplier.config.debug.saveGenerationDetails) {
            generationReportFile.writeText(formatTables(VeinConfigMapReport.createTables(veinConfigMap)))
            dimensionAndBiomeReportFile.writeText(
                formatTables(createDimensionAndBiomeTable(builder.dimensionByBiomes))
            )
        }
    }

    /**
     * Builds one table per dimension, each with a single biomes column listing the biome registry
     * ids; a null dimension key is titled `<unknown>`.
     */
    private fun createDimensionAndBiomeTable(map: Map<DimensionInfo?, Set<class_5321<class_1959>>>): List<Table> = map
        .map { (dim, biomes) ->
            Table(
                "Dimension: ${dim?.name ?: "<unknown>"}", listOf(
                    TableColumn(64, "biomes", biomes.map { it.method_29177().toString() })
                )
            )
        }
}
