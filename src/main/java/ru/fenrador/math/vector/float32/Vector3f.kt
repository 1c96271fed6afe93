/*
 * An immutable 3D float vector: each operator returns a new value, and roundToVector3i turns it
 * back into the integer vector.
 */
package ru.fenrador.math.vector.float32

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt
import ru.fenrador.math.vector.int32.Vector3i

data class Vector3f(val x: Float, val y: Float, val z: Float) {
    companion object {
        val ZERO = Vector3f(0f, 0f, 0f)
    }

    operator fun plus(other: Vector3f) = Vector3f(x + other.x, y + other.y, z + other.z)
    /**
     * Scales every component by the same factor: (1, 2, 3) * 2 gives (2, 4, 6).
     */
    operator fun times(value: Float) = Vector3f(x * value, y * value, z * value)

    // Per component: (2, 1, 0) / (4, 2, 2) gives (0.5, 0.5, 0).
    operator fun div(other: Vector3f) = Vector3f(x / other.x, y / other.y, z / other.z)

    fun length() = sqrt(x * x + y * y + z * z)

    // Largest absolute component.
    fun lengthInf() = maxOf(abs(x), abs(y), abs(z))

    // A zero vector gives NaN components.
    fun normalize(): Vector3f {
        val length = length()
        // Dividing by the length gives length 1 up to float rounding: (3, 4, 0) has length 5 and
        // gives (0.6, 0.8, 0).
        return Vector3f(x / length, y / length, z / length)
    }

    // Halves round up: 0.5 gives 1, -0.5 gives 0.
    fun roundToVector3i() = Vector3i(x.roundToInt(), y.roundToInt(), z.roundToInt())
}
