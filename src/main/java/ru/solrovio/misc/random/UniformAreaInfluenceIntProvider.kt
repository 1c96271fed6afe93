/*
 * Draws ints whose reciprocals are uniform between 1/max and 1/min.
 */
package ru.solrovio.misc.random

import java.util.Random

class UniformAreaInfluenceIntProvider(
    val range: IntRange
) : IntProvider {
    override val min: Int = range.first
    override val max: Int = range.last

    private val u = (1 / ((1.0f / min) - (1.0f / max)))
    private val v = 1 / ((max.toFloat() / min) - 1)

    override fun next(random: Random): Int {
        // For 1..2, u = 2 and v = 1: r = 0 gives max, and r = 0.5 gives 1.33, truncated to 1.
        return (u / (v + random.nextFloat())).toInt()
    }

    override fun toString(): String {
        return "UniformVolumeIntProvider(range=$range, min=$min, max=$max)"
    }

}
