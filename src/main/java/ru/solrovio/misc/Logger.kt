/*
 * Holds the shared "OreGen" log4j logger and logs each table as its own info message, formatted by
 * TableFormatter.
 */
package ru.solrovio.misc

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

val LOG: Logger = LogManager.getLogger("OreGen")

fun printTables(tables: List<Table>) {
    tables.forEach {
        LOG.info("\n${TableFormatter.format(it)}")
    }
}
