package ru.fenrador.math.axis_aligned.int32

import kotlin.math.max
import kotlin.math.min
import ru.fenrador.math.vector.int32.Vector3i

/**
 * Both corners are inclusive: Box3i(ZERO, ZERO) holds one position.
 */
data class Box3i(val min: Vector3i, val max: Vector3i) : Iterable<Vector3i> {
    companion object {
        fun byRadius(origin: Vector3i, radius: Vector3i) = Box3i(origin - radius, origin + radius)
    }

    // Null when the boxes are disjoint on any axis; boxes touching at an edge share that layer.
    // Only compares corners, so bounds at Int.MIN_VALUE / Int.MAX_VALUE are safe.
    infix fun intersection(other: Box3i): Box3i? {
        val lower = Vector3i(max(min.x, other.min.x), max(min.y, other.min.y), max(min.z, other.min.z))
        val upper = Vector3i(min(max.x, other.max.x), min(max.y, other.max.y), min(max.z, other.max.z))
        if (lower.x > upper.x || lower.y > upper.y || lower.z > upper.z) return null
        return Box3i(lower, upper)
    }

    // Visits x outermost and z innermost, like Volume.forEach; an inverted box yields nothing.
    override fun iterator(): Iterator<Vector3i> = object : Iterator<Vector3i> {
        private var x = min.x
        private var y = min.y
        private var z = min.z
        private var more = min.x <= max.x && min.y <= max.y && min.z <= max.z

        override fun hasNext() = more

        override fun next(): Vector3i {
            if (!more) throw NoSuchElementException()
            val result = Vector3i(x, y, z)
            // Steps before reaching max, so a bound of Int.MAX_VALUE never overflows.
            if (z < max.z) {
                z++
            } else {
                z = min.z
                if (y < max.y) {
                    y++
                } else {
                    y = min.y
                    if (x < max.x) x++ else more = false
                }
            }
            return result
        }
    }
}
