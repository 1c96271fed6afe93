/*
 * Draws a double in two steps: RandomSelector picks a DoubleSource by its chance, then nextDouble
 * draws from that entry's range; min and max span every range in the table.
 */
package ru.solrovio.misc.random

import java.util.Random

import ru.solrovio.misc.DoubleSource
import ru.solrovio.misc.nextDouble

class TableDoubleProvider(
    table: List<DoubleSource>
) : DoubleProvider {
    override val min: Double = table.minOf { it.range.min }
    override val max: Double = table.maxOf { it.range.max }

    private val selector: RandomSelector<DoubleSource> = RandomSelector(table) { it.chance }

    override fun next(random: Random): Double {
        val range = selector.next(random).range

        return random.nextDouble(range)
    }
}
