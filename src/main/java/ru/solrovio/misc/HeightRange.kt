/*
 * Unvalidated integer min/max pair; height is max - min and middle is their average truncated
 * toward zero.
 */
package ru.solrovio.misc

data class HeightRange(val min: Int, val max: Int) {
    override fun toString(): String {
        return "$min -- $max"
    }

    val height get() = max - min
    val middle get() = (max + min) / 2
}
