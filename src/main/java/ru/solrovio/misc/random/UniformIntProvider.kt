/*
 * Draws uniformly over the inclusive range; last + 1 makes nextInt's exclusive bound include max.
 */
package ru.solrovio.misc.random

import java.util.Random

class UniformIntProvider(
    val range: IntRange
) : IntProvider {
    override val min: Int = range.first
    override val max: Int = range.last

    override fun next(random: Random): Int {
        return random.nextInt(range.first, range.last + 1)
    }

}
