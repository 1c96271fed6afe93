/*
 * Supplies stateless numeric helpers: intersection of integer ranges and Volume boxes, rounding
 * away from zero, vararg min and max, integer powers, clamps, a sign-following modulo and weighted
 * random choice. The pow and clamp extensions forward to the top-level functions, and clampVolume
 * applies clampRange one axis at a time. The integer clamps exclude max, while the floating clamps
 * include it.
 */
@file:JvmName("NumberFunctionKt")

package ru.solrovio.misc

import java.util.Random

import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import ru.solrovio.ore_veins.shape.Volume

/**
 * Return volume that contains in A, B or SUB_VOLUME(A,B)
 */
fun clampVolume(A: Volume, B:Volume) : Volume? {
    // Any axis without overlap makes the whole box intersection empty, so the function returns
    // null early.
    val x = clampRange(A.xRange, B.xRange) ?: return null
    val y = clampRange(A.yRange, B.yRange) ?: return null
    val z = clampRange(A.zRange, B.zRange) ?: return null
    return Volume(x, y, z)
}

/**
 * Return range that contains in A, B or SUB_RANGE(A,B)
 */
fun clampRange(range: IntRange, allowed: IntRange) : IntRange? {
    val lowerFound = range.contains(allowed.first)
    val upperFound = range.contains(allowed.last)

    // Yields the overlap of the two ranges: range 0..10 gives 5..10 against allowed 5..20, 0..3
    // against -5..3 and 2..4 against 2..4; range 2..4 inside allowed 0..10 reaches the fourth
    // branch; disjoint ranges 0..3 and 5..9 give null.
    return when {
        lowerFound && upperFound -> allowed.first..allowed.last
        lowerFound -> allowed.first..range.last
        upperFound -> range.first..allowed.last
        range.first in allowed -> range
        else -> null
    }
}



fun Double.ceilToInt(): Int {
    // Rounds away from zero: 1.2 gives 2, -1.2 - 0.5 = -1.7 rounds to -2, and -1.0 - 0.5 = -1.5
    // rounds up to -1.
    return if (this < 0) {
        (this - 0.5).roundToInt()
    } else {
        ceil(this).toInt()
    }
}

fun Float.ceilToInt(): Int {
    return if (this < 0) {
        (this - 0.5f).roundToInt()
    } else {
        ceil(this).toInt()
    }
}

fun min(vararg values: Int): Int {
    // Folds the values pairwise with the imported two-argument kotlin.math function; an empty
    // argument list makes reduce throw.
    return values.reduce { value_a, value_b -> min(value_a, value_b) }
}

fun max(vararg values: Int): Int {
    return values.reduce { value_a, value_b -> max(value_a, value_b) }
}

fun min(vararg values: Long): Long {
    return values.reduce { value_a, value_b -> min(value_a, value_b) }
}

fun max(vararg values: Long): Long {
    return values.reduce { value_a, value_b -> max(value_a, value_b) }
}

fun max(vararg values: Float): Float {
    return values.reduce { value_a, value_b -> max(value_a, value_b) }
}

fun min(vararg values: Float): Float {
    return values.reduce { value_a, value_b -> min(value_a, value_b) }
}

fun max(vararg values: Double): Double {
    return values.reduce { value_a, value_b -> max(value_a, value_b) }
}

fun min(vararg values: Double): Double {
    return values.reduce { value_a, value_b -> min(value_a, value_b) }
}

fun Int.pow(x: Int): Int {
    return powInt(this, x)
}

fun Long.pow(x: Int): Long {
    return powLong(this, x)
}

fun Int.clamp(min: Int, max: Int): Int {
    return clampInt(this, min, max)
}

fun Long.clamp(min: Long, max: Long): Long {
    return clampLong(this, min, max)
}

fun Float.clamp(min: Float, max: Float): Float {
    return clampFloat(this, min, max)
}

fun Double.clamp(min: Double, max: Double): Double {
    return clampDouble(this, min, max)
}

fun powInt(b: Int, e: Int): Int {
    // Negative exponents invert by integer division, so powInt(2, -3) = 1 / 8 = 0, and a zero base
    // throws.
    if (e<0) return 1 / powInt(b, -e)

    var base = b
    var exp = e
    var result = 1

    // Square-and-multiply over the exponent bits: for 3^5, bits 101 multiply result by 3 and then
    // by 81, giving 243. Breaking before squaring avoids a spare multiply, and overflow wraps.
    while (true) {
        if (exp and 1 == 1)
            result *= base

        exp = exp shr 1
        if (exp == 0)
            break

        base *= base
    }

    return result
}

fun powLong(b: Long, e: Int): Long {
    if (e<0) return 1L / powLong(b, -e)

    var base = b
    var exp = e.toLong()
    var result = 1L

    while (true) {
        if (exp and 1 == 1L)
            result *= base

        exp = exp shr 1
        if (exp == 0L)
            break

        base *= base
    }

    return result
}


fun clampInt(value: Int, min: Int, max: Int): Int {
    // Half-open interval: clampInt(10, 0, 10) gives 9, and max must exceed min.
    if (max <= min) throw Error("Invalid interval $min - $max")
    if (value < min) {
        return min
    } else if (value >= max) {
        return max - 1
    } else {
        return value
    }
}

fun clampLong(value: Long, min: Long, max: Long): Long {
    if (max <= min) throw Error("Invalid interval $min - $max")
    if (value < min) {
        return min
    } else if (value >= max) {
        return max - 1
    } else {
        return value
    }
}

fun clampFloat(value: Float, min: Float, max: Float): Float {
    when {
        // Closed interval that allows min == max; a NaN value fails both comparisons and comes
        // back unchanged.
        max < min -> throw Error("Invalid interval $min - $max")
        value < min -> {
            return min
        }
        value >= max -> {
            return max
        }
        else -> {
            return value
        }
    }
}

fun clampDouble(value: Double, min: Double, max: Double): Double {
    when {
        max < min -> throw Error("Invalid interval $min - $max")
        value < min -> {
            return min
        }
        value >= max -> {
            return max
        }
        else -> {
            return value
        }
    }
}

/**
 * % returns the remainder, not the modulo.
 * So, -5 % 2 is -1, while -5.normal(2) is 1;
 */
fun Int.normal(dest: Int): Int {
    // % keeps the dividend's sign, and adding dest shifts a mismatched remainder to dest's sign:
    // for 5.normal(-2), 5 % -2 = 1, then 1 - 2 = -1. A zero dest throws.
    val result = this % dest
    if (dest > 0) {
        if (result < 0) {
            return result + dest
        } else {
            return result
        }
    } else {
        if (result > 0) {
            return result + dest
        } else {
            return result
        }
    }
}

/**
 * Picks a key with chance proportional to its weight, in the map's iteration order; a lone entry
 * skips the weight check.
 */
fun <Value : Any> randomItem(random: Random, items: Map<Value, Double>): Value? {
    if (items.isEmpty()) return null
    if (items.size == 1) return items.keys.first()

    val summaryChance = items.entries.fold(0.0) { sum, (_, chance) ->
        sum + chance
    }

    // Totals that are infinite, NaN or not positive cannot be sampled.
    if (!summaryChance.isFinite() || summaryChance <= 0) return null
    val generatedChance = random.nextDouble(summaryChance)

    var accumulated = 0.0

    // Weights a=1 and b=3 total 4; a draw of 2.5 passes a at 1 and stops at b at 4.
    items.entries.forEach { (value, chance) ->
        accumulated += chance
        if (accumulated >= generatedChance) {
            return value
        }
    }

    // Reached if the running sum never meets the draw, for instance through rounding.
    return items.keys.last()
}
