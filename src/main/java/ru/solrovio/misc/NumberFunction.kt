/*
 * Numeric helpers with no shared state: clampVolume and clampRange intersect box volumes one axis
 * at a time. The pow, clamp and normal extensions pass to plain functions for exponentiation,
 * bounding and sign-following modulo. randomItem draws a weighted random key from a map of
 * weights.
 */
package ru.solrovio.misc

import java.util.Random

import kotlin.math.ceil
import kotlin.math.roundToInt

import ru.solrovio.ore_veins.shape.Volume

/**
 * Returns null as soon as any axis has no overlap, so a Volume is built only when all three axes
 * intersect.
 */
fun clampVolume(A: Volume, B: Volume): Volume? {
    val x = clampRange(A.xRange, B.xRange) ?: return null
    val y = clampRange(A.yRange, B.yRange) ?: return null
    val z = clampRange(A.zRange, B.zRange) ?: return null
    return Volume(x, y, z)
}

/**
 * Returns the overlap of two ranges, or null when they are disjoint; for range 0..10 and allowed
 * 5..20 only allowed.first lies inside range, giving 5..10.
 */
fun clampRange(range: IntRange, allowed: IntRange): IntRange? {
    val hasLower = range.contains(allowed.first)
    val hasUpper = range.contains(allowed.last)
    return when {
        hasLower && hasUpper -> IntRange(allowed.first, allowed.last)
        hasLower -> IntRange(allowed.first, range.last)
        hasUpper -> IntRange(range.first, allowed.last)
        // Neither bound of allowed lies in range here, so a range that starts inside allowed lies
        // wholly inside it.
        allowed.contains(range.first) -> return range
        else -> null
    }
}

/**
 * Non-negative inputs are ceiled, while negative ones are shifted by 0.5 and rounded, so -1.2
 * becomes -2 and -1.0 stays -1.
 */
fun ceilToInt(x: Double): Int {
    return if (x < 0) {
        (x - 0.5).roundToInt()
    } else {
        ceil(x).toInt()
    }
}

fun ceilToInt(x: Float): Int {
    return if (x < 0) {
        (x - 0.5f).roundToInt()
    } else {
        ceil(x).toInt()
    }
}

/**
 * reduce needs at least one element, so calling any of these with no arguments throws.
 */
inline fun min(vararg values: Int): Int {
    return values.reduce { acc, v -> Math.min(acc, v) }
}

inline fun max(vararg values: Int): Int {
    return values.reduce { acc, v -> Math.max(acc, v) }
}

inline fun min(vararg values: Long): Long {
    return values.reduce { acc, v -> Math.min(acc, v) }
}

inline fun max(vararg values: Long): Long {
    return values.reduce { acc, v -> Math.max(acc, v) }
}

inline fun max(vararg values: Float): Float {
    return values.reduce { acc, v -> Math.max(acc, v) }
}

inline fun min(vararg values: Float): Float {
    return values.reduce { acc, v -> Math.min(acc, v) }
}

inline fun max(vararg values: Double): Double {
    return values.reduce { acc, v -> Math.max(acc, v) }
}

inline fun min(vararg values: Double): Double {
    return values.reduce { acc, v -> Math.min(acc, v) }
}

fun Int.pow(x: Int) = powInt(this, x)

fun Long.pow(x: Int) = powLong(this, x)

fun Int.clamp(min: Int, max: Int) = clampInt(this, min, max)

fun Long.clamp(min: Long, max: Long) = clampLong(this, min, max)

fun Float.clamp(min: Float, max: Float) = clampFloat(this, min, max)

fun Double.clamp(min: Double, max: Double) = clampDouble(this, min, max)

/**
 * Exponentiation by squaring: 3^5 multiplies in 3, then 81, giving 243, and overflow wraps
 * silently. A negative exponent uses integer division, so results other than 1 or -1 become 0, and
 * a base of 0 throws ArithmeticException.
 */
fun powInt(b: Int, e: Int): Int {
    if (e < 0) return 1 / powInt(b, -e)
    var base = b
    var exp = e
    var result = 1
    while (true) {
        if (exp and 0x01 == 1) {
            result *= base
        }
        exp = exp shr 1

        // Squaring stops once no exponent bits remain, so the base is never squared past the last
        // power it needs.
        if (exp != 0) {
            base *= base
        } else {
            break
        }
    }
    return result
}

fun powLong(b: Long, e: Int): Long {
    if (e < 0) return 1 / powLong(b, -e)
    var base = b
    var exp = e.toLong()
    var result = 1L
    while (true) {
        if (exp and 0x01 == 1L) {
            result *= base
        }
        exp = exp shr 1

        if (exp != 0L) {
            base *= base
        } else {
            break
        }
    }
    return result
}

/**
 * The upper bound is exclusive: clampInt(12, 0, 10) returns 9, and an Error is thrown unless max
 * exceeds min.
 */
fun clampInt(value: Int, min: Int, max: Int): Int {
    if (max <= min) throw Error("Invalid interval $min - $max")
    if (value < min) return min
    if (value >= max) return max - 1
    return value
}

fun clampLong(value: Long, min: Long, max: Long): Long {
    if (max <= min) throw Error("Invalid interval $min - $max")
    if (value < min) return min
    if (value >= max) return max - 1
    return value
}

/**
 * Unlike the integer versions, max is inclusive here, and min equal to max is accepted.
 */
fun clampFloat(value: Float, min: Float, max: Float): Float {
    if (max < min) throw Error("Invalid interval $min - $max")
    if (value < min) return min
    if (value >= max) return max
    return value
}

fun clampDouble(value: Double, min: Double, max: Double): Double {
    if (max < min) throw Error("Invalid interval $min - $max")
    if (value < min) return min
    if (value >= max) return max
    return value
}

/**
 * The remainder takes the sign of dest: -3.normal(5) gives 2 and 3.normal(-5) gives -2. A dest of
 * 0 throws ArithmeticException.
 */
fun Int.normal(dest: Int): Int {
    val result = this % dest
    return if (dest > 0) {
        if (result < 0) result + dest
        else result
    } else {
        if (result > 0) result + dest
        else result
    }
}

/**
 * Picks a key with probability proportional to its weight, walking the map in iteration order;
 * with weights 1 and 3 a draw of 2.5 passes the first key and picks the second.
 */
fun <Value> randomItem(random: Random, items: Map<Value, Double>): Value? {
    if (items.isEmpty()) return null
    // A single entry is returned whatever its weight, before the total is checked.
    if (items.size == 1) return items.keys.first()
    val summaryChance = items.map { it.value }.sum()
    // A NaN, infinite, zero or negative total yields null instead of a draw.
    if (!summaryChance.isFinite() || summaryChance <= 0.0) return null
    val generatedChance = random.nextDouble(summaryChance)
    var accumulated = 0.0
    for ((value, chance) in items) {
        accumulated += chance
        if (accumulated >= generatedChance) return value
    }
    return items.keys.last()
}
