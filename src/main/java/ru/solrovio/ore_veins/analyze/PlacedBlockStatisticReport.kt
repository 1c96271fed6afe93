/*
 * Builds a percentage table from per-block placement counts. Block identifiers are shortened, then
 * merged through OreGroupConfig into "group: name" or "block: name" keys with summed counts. Each
 * share is that count divided by the grand total, and rows are sorted largest share first.
 */
package ru.solrovio.ore_veins.analyze

import net.minecraft.class_2248
import ru.solrovio.misc.Table
import ru.solrovio.misc.TableColumn
import ru.solrovio.misc.identifier
import ru.solrovio.misc.toPrecision
import ru.solrovio.misc.toShortString
import ru.solrovio.ore_veins.config.detail.OreGroupConfig

object PlacedBlockStatisticReport {
    fun createReport(entries: Map<class_2248, Int>): List<Table> {
        // The map must not be empty, since reduce throws on an empty collection.
        val summaryAmount = entries.values.reduce { acc, i -> acc + i }.toDouble()

        val typesMap = entries.mapKeys { it.key.identifier().toShortString() }.mergeLikeTypes()
        val percentMap = typesMap
            .filter { it.key.startsWith("group:") }
            .mapValues {
                it.value / summaryAmount
            }
            .toList()
            .sortedBy { -it.second }

        return listOf(
            Table(
                "statistic (placed ${(summaryAmount / 1000.0).toPrecision(1)}K)",
                listOf(
                    TableColumn(32, "names", percentMap.map { it.first }),
                    TableColumn(12, "amount (%)", percentMap.map { (it.second * 100).toPrecision(3) })
                )
            )
        )
    }

    private fun Map<String, Int>.mergeLikeTypes(): Map<String, Int> {
        val outputMap = mutableMapOf<String, Int>()

        entries.forEach {(blockName, amount) ->
            val groupName = OreGroupConfig.getOreGroupName(blockName)

            val itemName = when (groupName) {
                null -> "block: $blockName"
                else -> "group: $groupName"
            }

            // Several block names in the same group land on one key, and their amounts are summed
            // here.
            outputMap.compute(itemName) { _, last ->
                (last ?: 0) + amount
            }
        }

        return outputMap
    }
}
