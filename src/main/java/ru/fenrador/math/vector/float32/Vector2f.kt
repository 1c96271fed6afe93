/*
 * An immutable 2D float vector with division by a scalar and a Euclidean length.
 */
package ru.fenrador.math.vector.float32

import kotlin.math.sqrt

data class Vector2f(val x: Float, val y: Float) {
    operator fun div(value: Float) = Vector2f(x / value, y / value)

    fun length() = sqrt(x * x + y * y)
}
