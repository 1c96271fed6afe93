/*
 * Samples a double from a DoubleRange, in [min, max).
 */
@file:JvmName("DoubleRangeKt")

package ru.solrovio.misc

import java.util.Random

fun Random.nextDouble(range: DoubleRange): Double {
    // Equal bounds return min directly, since nextDouble(origin, bound) rejects an origin equal to
    // its bound.
    if (range.min==range.max) return range.min
    return nextDouble(range.min, range.max)
}
