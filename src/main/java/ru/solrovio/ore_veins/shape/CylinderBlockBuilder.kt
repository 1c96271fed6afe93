/*
 * Fills a vertical column with blocks, but only the part that falls inside the chunk area. The
 * column's radius runs from a bottom radius to a top radius over a random depth. build draws these
 * sizes, bounds the shape with a box padded by noise reserves, and builds a NoiseMap over that
 * box. It then shifts each cell by its noise offset, turns the result into a normalized radial
 * distance and calls placer where the density distribution allows.
 */
package ru.solrovio.ore_veins.shape

import java.util.Random

import kotlin.math.max

import ru.solrovio.misc.random.IntProvider
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.int32.Vector3i

data class CylinderBlockBuilder(
    val horizontalNoise: Float?,
    val verticalNoise: Float?,
    val bottomRangeProvider: IntProvider,
    val topRangeProvider: IntProvider?,
    val density: RadialDensityDistribution,
    val depth: IntProvider,
) : AbstractBlockBuilder() {

    /**
     * The margin exists only when vertical noise is set, so the box can hold cells that the noise
     * displaces.
     */
    val verticalNoiseReserve = verticalNoise?.let { maxNoiseOffset } ?: 0
    val horizontalNoiseReserve = horizontalNoise?.let { maxNoiseOffset } ?: 0

    /**
     * This is the upper bound on horizontal reach: the largest value either provider can return,
     * plus the horizontal noise margin.
     */
    override val maxRange = max(topRangeProvider?.max ?: 0, bottomRangeProvider.max) + horizontalNoiseReserve

    override fun build(random: Random, pivot: Vector3i, chunkArea: Box3i, placer: (Vector3i, Random) -> Unit) {
        val depth = this.depth.next(random)
        val bottomRange = bottomRangeProvider.next(random)
        // Without a top provider, the top radius equals the bottom one, which gives a straight
        // cylinder.
        val topRange = topRangeProvider?.next(random) ?: bottomRange
        val maxLayerRange = max(bottomRange, topRange) + horizontalNoiseReserve

        val summaryArea = Box3i(
            Vector3i(
                pivot.x - maxLayerRange,
                pivot.y - verticalNoiseReserve,
                pivot.z - maxLayerRange,
            ),
            Vector3i(
                pivot.x + maxLayerRange,
                pivot.y + depth - 1 + verticalNoiseReserve,
                pivot.z + maxLayerRange,
            ),
        )

        // Nothing is placed when the shape's box misses the chunk.
        val currentArea = summaryArea.intersection(chunkArea) ?: return


        // A coin flip decides whether the vertical noise walks along x or along z; the horizontal
        // noise always walks along y.
        val hasZNoise = random.nextBoolean()

        val noiseMap = NoiseMap(
            random = random,
            worldArea = summaryArea,
            maxNoiseOffset = maxNoiseOffset.toFloat(),
            xNoise = if (hasZNoise) verticalNoise else null,
            yNoise = horizontalNoise,
            zNoise = if (!hasZNoise) verticalNoise else null,
        )


        /*
            Stable generator for block placement, seeded from the bounds of the current area.
         */
        val placeRandom = Random(
            currentArea.min.x.toLong() +
                    currentArea.min.y.toLong() * UShort.MAX_VALUE.toLong() +
                    currentArea.min.z.toLong() * UInt.MAX_VALUE.toLong()
        )

        currentArea.forEach { worldPos ->
            val noiseOffset = noiseMap.getOffset(worldPos)
            val localOffset = worldPos - (pivot + noiseOffset)
            // The radius is interpolated at the layer centre. For example, depth 4, bottom 2, top
            // 6 and y 0 give a yFactor of 0.125 and a range of 2.5.
            val yFactor = (localOffset.y + 0.5) / depth
            val layerRange = yFactor * topRange + (1 - yFactor) * bottomRange

            // Dividing by the layer radius puts the layer edge at 1, which is the scale that
            // canPlace tests against.
            val relativeOffset = localOffset.xz.toVector2f().div(layerRange.toFloat())
            val relativeRange = relativeOffset.length()

            // The box is padded by the vertical reserve, so cells shifted outside 0 until depth
            // are dropped here.
            val checkDepth = localOffset.y >= 0 && localOffset.y < depth
            if (checkDepth && density.canPlace(placeRandom, relativeRange)) {
                placer(worldPos, placeRandom)
            }
        }
    }
}
