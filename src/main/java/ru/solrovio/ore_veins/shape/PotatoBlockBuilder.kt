/*
 * Places a potato-shaped blob, filtered by a Gaussian radial density, around the pivot, limited to
 * the chunk area.
 */
package ru.solrovio.ore_veins.shape

import java.util.Random

import ru.solrovio.geometry.filter.custom.DensityDistribution
import ru.solrovio.geometry.filter.custom.RadialDensityFilter
import ru.solrovio.geometry.shape.CompositeVoxelShape
import ru.solrovio.geometry.shape.custom.PotatoShape
import ru.solrovio.misc.random.LowerAreaInfluenceIntProvider
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.int32.Vector3i

data class PotatoBlockBuilder(
    val scaleRange: LowerAreaInfluenceIntProvider,
) : BlockBuilder {

    /**
     * This matches the box built in build, whose radius is twice the drawn scale.
     */
    override val maxRange = scaleRange.max * 2

    override fun build(random: Random, pivot: Vector3i, chunkArea: Box3i, placer: (Vector3i, Random) -> Unit) {

        val scale = scaleRange.next(random)
        val baseRadius = Vector3i(scale)
        val shapeArea = Box3i.byRadius(pivot, baseRadius * 2)

        // Returns without placing when the blob's box misses the chunk.
        val currentArea = shapeArea.intersection(chunkArea) ?: return

        val shape = CompositeVoxelShape(
            PotatoShape(
                pivot,
                baseRadius,
            ),
            RadialDensityFilter(
                DensityDistribution.GAUSSIAN,
                1.5f,
                1.8f
            )
        )



        // The seed comes from the chunk's minimum corner, so a given chunk gives placer the same
        // sequence whatever the pivot.
        val chunkRandom = Random(
            chunkArea.min.x.toLong() +
                    chunkArea.min.y.toLong() * UShort.MAX_VALUE.toLong() +
                    chunkArea.min.z.toLong() * UInt.MAX_VALUE.toLong()
        )

        // Only cells for which the composite shape returns a voxel get a block.
        currentArea.forEach { worldPos ->
            if (shape.getVoxel(worldPos) != null) {
                placer(worldPos, chunkRandom)
            }
        }
    }
}
