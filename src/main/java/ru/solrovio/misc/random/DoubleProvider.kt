/*
 * Draws doubles from a caller's Random and declares min and max bounds.
 */
package ru.solrovio.misc.random

import java.util.Random

interface DoubleProvider {
    fun next(random: Random): Double

    val min: Double
    val max: Double
}
