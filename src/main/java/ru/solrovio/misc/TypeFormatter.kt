/*
 * toPrecision scales a Float or Double by a power of ten, rounds it to a Long and prints the
 * integer part and a zero-padded fraction using the padding helpers below; the other helpers pad
 * or cut strings and read a number from a string's digits.
 */
package ru.solrovio.misc

import kotlin.math.absoluteValue
import kotlin.math.roundToLong

/**
 * Convert float to string with desired precision
 * @return decimal fraction without exponent
 */
fun Float.toPrecision(precision: Int): String {
    val precisionFactor = 10.pow(precision.clamp(0, 31))

    val normal = this * precisionFactor

    if (normal < Long.MIN_VALUE || normal > Long.MAX_VALUE || !normal.isFinite()) {
        return normal.toString()
    }

    // At precision 2, 1.05 scales to 105 and prints as 1, then the remainder 5 padded to 05,
    // giving 1.05.
    val value = normal.roundToLong()

    val absValue = value.absoluteValue
    // The sign is kept separately: -0.05 rounds to -5, and 5 / 100 is 0, so only this prefix keeps
    // the minus.
    val sign = if (value < 0) {
        "-"
    } else {
        ""
    }

    return if (precision == 0) {
        "$sign${absValue / precisionFactor}"
    } else {
        val remain = (absValue % precisionFactor).toString(precision)

        "$sign${absValue / precisionFactor}.$remain"
    }
}

/**
 * Convert double to string with desired precision
 * @return decimal fraction without exponent
 */
fun Double.toPrecision(precision: Int): String {
    val precisionFactor = 10.pow(precision.clamp(0, 31))

    val normal = this * precisionFactor

    if (normal < Long.MIN_VALUE || normal > Long.MAX_VALUE || !normal.isFinite()) {
        return normal.toString()
    }

    val value = normal.roundToLong()

    val absValue = value.absoluteValue
    val sign = if (value < 0) {
        "-"
    } else {
        ""
    }

    return if (precision == 0) {
        "$sign${absValue / precisionFactor}"
    } else {
        val remain = (absValue % precisionFactor).toString(precision)

        "$sign${absValue / precisionFactor}.$remain"
    }
}

fun Long.toString(minSymbolAmount: Int, prefix: Char = '0'): String {
    val string = this.toString()

    return string.fillSpace(minSymbolAmount, prefix)
}

fun Int.toString(minSymbolAmount: Int, prefix: Char = '0'): String {
    val string = this.toString()

    return string.fillSpace(minSymbolAmount, prefix)
}

/**
 * Left-pads up to minSymbolAmount: 5 padded to width 3 with '0' gives 005, and longer text is
 * returned unchanged.
 */
fun String.fillSpace(minSymbolAmount: Int, prefix: Char): String {
    if (this.length > minSymbolAmount) {
        return this
    }

    var buffer = this

    while (buffer.length < minSymbolAmount) {
        buffer = prefix + buffer
    }

    return buffer
}

fun fixedString(value: String, size: Int, fill: Char = ' '): String {
    // Cuts the string to size or pads it on the right with fill: abcdef at size 3 gives abc.
    if (value.length >= size) {
        return value.substring(0, size)
    }

    var result = value

    while (result.length < size) {
        result += fill
    }

    return result
}

fun extractIntOrNull(name: String): Int? {
    // Digits from anywhere in the name are joined, so a1b22 gives 122; too many digits for an Int
    // give null.
    val digits = name.filter { it.isDigit() }

    if (digits.isEmpty()) {
        return null
    }

    return digits.toIntOrNull()
}

fun sorterByNumberInString(value: String, def: Int = -1): Int {
    return extractIntOrNull(value) ?: def
}
