package ru.solrovio.misc.random

import java.util.Random

import kotlin.math.floor
import kotlin.math.pow

class PoweredIntProvider(
    val range: IntRange,
    val power: Double
) : IntProvider {
    override val min: Int = range.first
    override val max: Int = range.last

    override fun next(random: Random): Int {
        val factor = random.nextDouble()
        // position stays in [0, 1), so the result never exceeds max; with 0..9, power 2 and factor
        // 0.5 it gives 2.
        // Rounded down, not toward zero, so a negative min is drawn as often as the other values.
        val position = factor.pow(power)
        return floor(min + (max - min + 1.0) * position).toInt()
    }

    override fun toString(): String {
        return "ExponentIntProvider(range=$range, power=$power, min=$min, max=$max)"
    }
}
