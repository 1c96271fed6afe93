/*
 * An IntProvider that ignores the Random and returns value every time, so min equals max.
 */
package ru.solrovio.misc.random

import java.util.Random

class ConstIntProvider(
    val value: Int
) : IntProvider {
    override val min: Int = value
    override val max: Int = value

    override fun next(random: Random): Int {
        return this.value
    }
}
