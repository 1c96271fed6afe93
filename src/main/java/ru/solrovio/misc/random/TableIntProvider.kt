/*
 * Picks an IntSource by its chance, then draws a uniform int from its inclusive range; min and max
 * span all entries.
 */
package ru.solrovio.misc.random

import java.util.Random

import ru.solrovio.misc.IntSource

class TableIntProvider(
    table: List<IntSource>
) : IntProvider {
    override val min: Int = table.minOf { it.range.first }
    override val max: Int = table.maxOf { it.range.last }

    private val selector: RandomSelector<IntSource> = RandomSelector(table) { it.chance }

    override fun next(random: Random): Int {
        val range = selector.next(random).range

        // A single-value or reversed range returns first, because nextInt needs a bound above its
        // origin.
        if (range.first >= range.last) {
            return range.first
        } else {
            return random.nextInt(range.first, range.last + 1)
        }
    }

}
