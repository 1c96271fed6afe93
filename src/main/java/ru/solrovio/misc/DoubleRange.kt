/*
 * Holds a finite double interval and throws Error at construction when min exceeds max or either
 * end is infinite or NaN.
 */
package ru.solrovio.misc

data class DoubleRange(val min: Double, val max: Double) {
    init {
        if (min > max) throw Error("Invalid range. Expected min < max, but actual: $min > $max ")
        if (!min.isFinite()) throw Error("Expected finite min")
        if (!max.isFinite()) throw Error("Expected finite max")
    }
}
