/*
 * Builds a roughly round ore cluster from several random blobs around a pivot and passes each
 * chosen block to placer, limited to the part that overlaps chunkArea. A radius is drawn first,
 * then a set of blobs with random directions and radii. Each block in the overlap takes the radius
 * of the blob whose direction is nearest its own.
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

data class BlobShapeBuilder(val range: IntProvider, val roughFactor: FloatProvider) : ShapeBuilder {
    override val maxRange: Int = range.max

    data class Blob(val spherical: SphericalCoordinateFloat) {
        val direction = spherical.fromSpherical().normalize()
    }

    override fun build(random: Random, pivot: Vector3i, chunkArea: Box3i, placer: (pos: Vector3i, random: Random) -> Unit) {
        val range = range.next(random)

        val summaryArea = Box3i(
            Vector3i(pivot.x - range, pivot.y - range, pivot.z - range),
            Vector3i(pivot.x + range, pivot.y + range, pivot.z + range)
        )

        // Returns without placing anything when the cube of half-size range around the pivot
        // misses chunkArea.
        val currentArea = summaryArea.intersection(chunkArea) ?: return

        // Higher rough factors give more blobs: a factor of 0.5 with a range of 6 gives round(4.0)
        // = 4.
        val partAmount = (1 + roughFactor.next(random) * range).roundToInt()

        val blobs = (1..partAmount).map {
            // Each blob radius is 40% to 100% of range, for example 2.4 to 6 when range is 6.
            val blobRange = (0.4f + 0.6f * random.nextFloat()) * range
            val vertical = FPI * random.nextFloat()
            val horizontal = FPI2 * random.nextFloat()
            Blob(SphericalCoordinateFloat(blobRange, vertical, horizontal))
        }

        currentArea.forEach { world ->
            val localOffset = world - pivot

            run {
                //	by distribution
                val relativeOffset = localOffset.xz.toVector2f() / range.toFloat()
                val relativeRange = relativeOffset.length()

                val direction = localOffset.toVector3f().normalize()

                // the blob whose direction is closest to this block decides the allowed radius
                val distantions = blobs.map { it to it.direction.distTo(direction) }.sortedBy { it.second }

                val blob = distantions.first().first

                val blockRange = localOffset.length()
                // Blocks are kept by their true 3D distance from the pivot, so the cluster reaches
                // further in directions covered by larger blobs.
                if (blockRange <= blob.spherical.range) {
                    placer.invoke(world, random)
                }


            }
        }
    }
}
