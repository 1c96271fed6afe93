/*
 * Draws ints from a caller's Random and declares min and max bounds.
 */
package ru.solrovio.misc.random

import java.util.Random

interface IntProvider {
    val min: Int
    val max: Int

    fun next(random: Random): Int
}
