/*
 * Shapes report their maximum reach and hand each chosen position to a placer.
 */
package ru.solrovio.ore_veins.shape

import fenrador.math.axis_aligned.Box3i
import fenrador.math.vector.Vector3i
import java.util.Random

interface ShapeBuilder {
    val maxRange: Int
    fun build(random: Random, pivot: Vector3i, chunkArea: Box3i, placer: (Vector3i, Random) -> Unit)
}
