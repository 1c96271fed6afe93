/*
 * Float counterpart of DoubleProvider: draws from a caller's Random and declares min and max.
 */
package ru.solrovio.misc.random

import java.util.Random

interface FloatProvider {
    val min: Float
    val max: Float

    fun next(random: Random): Float
}
