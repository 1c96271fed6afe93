/*
 * Counts placed blocks in total and per block type, and periodically writes the formatted report
 * table to lastStepReportFile. Counts live in this singleton and are never reset here.
 */
package ru.solrovio.ore_veins.analyze

import net.minecraft.class_2248
import ru.solrovio.misc.formatTables
import ru.solrovio.misc.lastStepReportFile

object PlacedBlockStatistic {
    val placedByType: MutableMap<class_2248, Int> = mutableMapOf()
    var placedSummary: Int = 0
        private set

    // a report is written every time this many blocks have been placed
    private val blockAmountIntervalForOutput = 500000

    fun placeBlock(block: class_2248) {
        placedSummary++

        placedByType.compute(block) { _, input ->
            (input ?: 0) + 1
        }

        // For example, after 1,000,000 placements the report has been written twice: at block
        // 500,000 and at block 1,000,000.
        if (placedSummary % blockAmountIntervalForOutput == 0) {
            lastStepReportFile.writeText(
               formatTables(
                   PlacedBlockStatisticReport.createReport(placedByType)
               )
            )

        }
    }
}
