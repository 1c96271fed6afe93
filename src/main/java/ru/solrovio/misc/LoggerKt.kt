/*
 * Shares the OreVeins logger, three report file paths relative to the working directory, and
 * formatTables, which joins each table's TableFormatter output with newlines.
 */
@file:JvmName("LoggerKt")

package ru.solrovio.misc

import java.io.File

import org.slf4j.LoggerFactory

val LOG = LoggerFactory.getLogger("OreVeins")

val lastStepReportFile = File(".ore-veins/last-step.report")

val generationReportFile = File(".ore-veins/generation.report")

val dimensionAndBiomeReportFile = File(".ore-veins/dimension-and-biome.report")

fun formatTables(tables: List<Table>): String {
    return tables.joinToString("\n") { TableFormatter.format(it) }
}
