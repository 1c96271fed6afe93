/*
 * Builds a rough ball of blocks around a pivot by drawing a radius and making a set of blobs, each
 * with a random direction. Every block in the part of the ball's bounding cube that lies inside
 * chunkArea is placed when its distance from pivot is within the radius of the blob pointing
 * closest to it. Only blocks within chunkArea reach placer.
 */
package ru.solrovio.ore_veins.shape

import java.util.Random
import kotlin.math.roundToInt
import ru.solrovio.misc.random.FloatProvider
import ru.solrovio.misc.random.IntProvider
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.geometry.FPI
import ru.fenrador.math.geometry.FPI2
import ru.fenrador.math.spherical.float32.SphericalCoordinateFloat
import ru.fenrador.math.vector.int32.Vector3i

data class BlobBlockBuilder(val range: IntProvider, val roughFactor: FloatProvider) : BlockBuilder {
    override val maxRange = range.max


    override fun build(random: Random, pivot: Vector3i, chunkArea: Box3i, placer: (Vector3i, Random) -> Unit) {
        val range = this.range.next(random)
        val summaryArea = Box3i(
            Vector3i(pivot.x - range, pivot.y - range, pivot.z - range),
            Vector3i(pivot.x + range, pivot.y + range, pivot.z + range)
        )

        val currentArea = summaryArea.intersection(chunkArea) ?: return

        // More roughness or a larger radius gives more blobs; radius 4 with factor 0.5 gives
        // round(3.0) = 3.
        val partAmount = (1 + range * roughFactor.next(random)).roundToInt()

        val blobs = (1..partAmount).map {
            // Each blob's radius is 40% to 100% of the drawn range.
            val blobRange = (0.4f + 0.6f * random.nextFloat()) * range.toFloat()
            val vertical = random.nextFloat() * FPI
            val horizontal = random.nextFloat() * FPI2

            Blob(
                SphericalCoordinateFloat(blobRange, vertical, horizontal)
            )
        }

        currentArea.forEach {
            val localOffset = it - pivot
            val relativeOffset = localOffset.xz.toVector2f() / range

            val vertical = relativeOffset.length()

            val direction = localOffset.toVector3f().normalize()

            // the blob whose direction is closest to this block decides the allowed radius
            val distantions = blobs.map { blob ->
                blob to blob.direction.distTo(direction)
            }.sortedBy { it.second }

            val blob = distantions.first().first

            val blockRange = localOffset.length()

            // The check uses distance from pivot, so a block farther out than the radius of its
            // nearest blob is skipped.
            if (blockRange <= blob.spherical.range) {
                placer(it, random)
            }
        }
    }

    data class Blob(val spherical: SphericalCoordinateFloat) {
        val direction = spherical.fromSpherical().normalize()
    }
}
