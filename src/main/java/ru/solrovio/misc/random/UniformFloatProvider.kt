/*
 * Draws floats between min and max with Random.nextFloat; the second constructor wraps two floats
 * into a FloatRange.
 */
package ru.solrovio.misc.random

import java.util.Random

import ru.solrovio.misc.FloatRange

class UniformFloatProvider(
    val range: FloatRange
) : FloatProvider {
    constructor(min: Float, max: Float) : this(FloatRange(min, max))

    override val min: Float = range.min
    override val max: Float = range.max

    override fun next(random: Random): Float {
        return random.nextFloat(range.min, range.max)
    }
}
