/*
 * An immutable integer 3D vector with componentwise arithmetic, which wraps silently on Int
 * overflow, and a conversion to Vector3f.
 */
package ru.fenrador.math.vector.int32

import ru.fenrador.math.vector.float32.Vector3f

data class Vector3i(val x: Int, val y: Int, val z: Int) {
    /**
     * Repeats one value on each axis: Vector3i(2) is (2, 2, 2).
     */
    constructor(v: Int) : this(v, v, v)

    companion object {
        val ZERO = Vector3i(0, 0, 0)
    }

    /**
     * Drops y: (1, 2, 3) gives (1, 3).
     */
    val xz: Vector2i
        get() = Vector2i(x, z)

    operator fun plus(other: Vector3i) = Vector3i(x + other.x, y + other.y, z + other.z)
    operator fun minus(other: Vector3i) = Vector3i(x - other.x, y - other.y, z - other.z)
    operator fun times(value: Int) = Vector3i(x * value, y * value, z * value)

    fun toVector3f() = Vector3f(x.toFloat(), y.toFloat(), z.toFloat())
}
