/*
 * Calls the callback once for each integer point of three ranges, with x outermost and z
 * innermost. It makes no calls if any range is empty.
 */
package ru.solrovio.ore_veins.shape

import ru.fenrador.math.vector.int32.Vector3i

data class Volume(
    val xRange: IntRange,
    val yRange: IntRange,
    val zRange: IntRange,
) {
    fun forEach(iterate: (Vector3i) -> (Unit)) {
        xRange.forEach { worldX ->
            yRange.forEach { worldY ->
                zRange.forEach { worldZ ->
                    iterate(Vector3i(worldX, worldY, worldZ))
                }
            }
        }
    }
}
