/*
 * Shapes implement build by handing chosen positions to placer with the caller's Random, and they
 * report maxRange.
 */
package ru.solrovio.ore_veins.shape

import java.util.Random
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.int32.Vector3i

interface BlockBuilder {
    fun build(random: Random, pivot: Vector3i, chunkArea: Box3i, placer: (Vector3i, Random) -> Unit)
    val maxRange: Int
}
