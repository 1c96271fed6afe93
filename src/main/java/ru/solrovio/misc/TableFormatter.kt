/*
 * Renders a Table as text lines joined by newlines: separator, name, separator, titles, separator,
 * one row per value index, then a closing separator. Cell lines join with " | " and separators
 * with "-+-", both three characters long, so column boundaries line up.
 */
package ru.solrovio.misc

import kotlin.math.max

object TableFormatter {

    fun format(table: Table): String {
        val height = getTableHeight(table)

        val lines = mutableListOf<String>()
        lines.add(drawTableDummy(table, "-+-"))
        lines.add(drawTableName(table, " | "))
        lines.add(drawTableDummy(table, "-+-"))
        lines.add(drawTableTitle(table, " | "))
        lines.add(drawTableDummy(table, "-+-"))

        (0 until height).forEach { line ->
            lines.add(drawTableRow(table, " | ", line))
        }

        lines.add(drawTableDummy(table, "-+-"))

        return lines.joinToString("\n")
    }

    /**
     * The longest values list sets the row count, and no columns means zero rows.
     */
    private fun getTableHeight(table: Table): Int {
        var height = 0
        table.columns.forEach {
            height = max(height, it.values.size)
        }
        return height
    }

    private fun drawTableName(table: Table, border: String): String {
        // Spans all columns plus one border per gap, so widths 5 and 7 give 5 + 7 + 3 = 15.
        val width = table.columns.sumOf { it.width } + (table.columns.size - 1) * border.length

        return fixedString(table.name, width)
    }

    private fun drawTableTitle(table: Table, border: String): String {
        val cells = mutableListOf<String>()
        table.columns.forEach {
            cells.add(fixedString(it.title, it.width))
        }
        return cells.joinToString(border)
    }

    private fun drawTableDummy(table: Table, border: String): String {
        val cells = mutableListOf<String>()
        table.columns.forEach {
            // Separator cells pass an empty string with '-' as the fill character.
            cells.add(fixedString("", it.width, '-'))
        }
        return cells.joinToString(border)
    }

    private fun drawTableRow(table: Table, border: String, line: Int): String {
        val cells = mutableListOf<String>()
        table.columns.forEach {
            // Columns shorter than the table show "-" in their missing rows.
            val value = if (line in it.values.indices) {
                it.values[line]
            } else {
                "-"
            }

            cells.add(fixedString(value, it.width))
        }
        return cells.joinToString(border)
    }

}
