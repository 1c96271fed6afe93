/*
 * An IntProvider over range that favours min and redraws any value past max.
 */
package ru.solrovio.misc.random

import java.util.Random

import kotlin.math.pow

class LowerAreaInfluenceIntProvider(
    val range: IntRange
) : IntProvider {
    override val min: Int = range.first
    override val max: Int = range.last

    override fun next(random: Random): Int {
        val delta = max - min

        var result: Int

        do {
            val factor = random.nextFloat()

            // Truncated 1/sqrt(u) - 1 is 0 for u above 1/4 and 1 for u in (1/9, 1/4], so offset 0
            // dominates.
            result = (factor.pow(-0.5f) - 1.0f).toInt()
        } while (result > delta)


        return min + result
    }

    override fun toString(): String {
        return "LowerAreaInfluenceIntProvider(range=$range, min=$min, max=$max)"
    }
}
