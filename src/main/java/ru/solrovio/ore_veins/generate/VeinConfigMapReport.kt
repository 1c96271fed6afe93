/*
 * Turns a map of biome identifiers to vein placement configs into printable tables, one for each
 * distinct set of veins. Each config is reduced to a VeinItem, biomes with equal vein sets are
 * grouped, and groups with more biomes come first. Each table lists its biomes alphabetically
 * beside its veins, with up to four fraction variants rendered by getOperatorOrEmpty.
 */
package ru.solrovio.ore_veins.generate

import net.minecraft.class_2960
import ru.solrovio.misc.Table
import ru.solrovio.misc.TableColumn
import ru.solrovio.misc.identifier
import ru.solrovio.misc.toPrecision
import ru.solrovio.misc.toShortString
import ru.solrovio.ore_veins.types.VeinFractionConfig
import ru.solrovio.ore_veins.types.VeinPlaceConfig

object VeinConfigMapReport {
    /**
     * Data-class equality over rating and fractions lets identical veins merge within a set and
     * lets equal vein sets serve as grouping keys.
     */
    data class VeinItem(val rating: Double, val fractions: List<VeinFractionConfig>)

    fun createTables(veinConfigMap: Map<class_2960, Set<VeinPlaceConfig>>): List<Table> {
        // Map biome to set of vein items (rating + fractions)
        val veinsByBiome = veinConfigMap.mapValues { (_, configs) ->
            configs.map { VeinItem(it.rating, it.fractions) }.toSet()
        }

        // Group biomes by the set of vein items they share
        val veinsAndBiomes = veinsByBiome.toList().groupBy({ it.second }, { it.first })
            .mapValues { it.value.toSet() }
            .filter { it.key.isNotEmpty() && it.value.isNotEmpty() }
            .toList()
            .sortedBy { -it.second.size }

        return veinsAndBiomes.map { (biomeVeins, biomes) ->
            val sortedBiomes = biomes.map { it.toString() }.sorted()

            // Highest rating first; every vein column uses this order, so each row describes one
            // vein.
            val sortedVeins = biomeVeins.sortedBy { -it.rating }

            Table(
                "biomes (${biomes.size}) &  veins (${biomeVeins.size})",
                listOf(
                    TableColumn(32, "biomes", sortedBiomes),
                    TableColumn(6, "rating", sortedVeins.map { it.rating.toPrecision(1) }),
                    TableColumn(6, "var-s", sortedVeins.map { it.fractions.size.toString() }),
                    TableColumn(96, "variant 1", sortedVeins.map { it.fractions.getOperatorOrEmpty(0) }),
                    TableColumn(48, "variant 2", sortedVeins.map { it.fractions.getOperatorOrEmpty(1) }),
                    TableColumn(24, "variant 3", sortedVeins.map { it.fractions.getOperatorOrEmpty(2) }),
                    TableColumn(12, "variant 4", sortedVeins.map { it.fractions.getOperatorOrEmpty(3) })
                )
            )
        }
    }

    /**
     * Renders fraction i as its chance, then the deduplicated output ids, then the deduplicated
     * input ids, in the form "chance => [outputs] <= [inputs]". An index past the list's end
     * yields an empty string, so veins with fewer fractions leave the later variant columns blank.
     */
    private fun List<VeinFractionConfig>.getOperatorOrEmpty(i: Int) = getOrNull(i)?.let { (chance, operator) ->
        val input = operator.keys.toSet()
            .map { it.identifier().toShortString() }.ifEmpty { listOf("<empty>") }
        
        val output = operator.values.toSet()
            .map { it.identifier().toShortString() }.ifEmpty { listOf("<empty>") }

        "${chance.toPrecision(1)} => $output <= $input"
    } ?: ""
}
