/*
 * Hashes a Vector3i by XORing per-axis products, which wrap on overflow, then folds the high 16
 * bits into the low ones.
 */
package ru.solrovio.misc

import ru.fenrador.math.vector.int32.Vector3i

object HashBuilder {
    fun create(pos: Vector3i): Int {
        val hash = (pos.x * 73856093) xor (pos.y * 19349663) xor (pos.z * 83492791)
        return hash xor (hash ushr 16)
    }
}
