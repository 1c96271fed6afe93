/*
 * Builds a vertical cylinder of blocks upward from a pivot, clipped to one chunk area. Each call
 * draws depth and radii from the providers, displaces positions with a noise map over the
 * cylinder's full bounds, and lets the radial density decide, per block, whether the placer runs.
 */
package ru.solrovio.ore_veins.shape

import fenrador.math.axis_aligned.Box3i
import fenrador.math.vector.Vector3i
import java.util.Random
import kotlin.math.max
import ru.solrovio.misc.random.IntProvider

data class CylinderShapeBuilder(val horizontalNoise: Float?, val verticalNoise: Float?, val bottomRangeProvider: IntProvider, val topRangeProvider: IntProvider?, val density: RadialDensityDistribution, val depth: IntProvider) : AbstractShapeBuilder() {

    /**
     * Margin so that noise-shifted blocks still fit in the bounds; it is zero when that noise is
     * absent.
     */
    val verticalNoiseReserve = if (verticalNoise != null) maxNoiseOffset else 0

    val horizontalNoiseReserve = if (horizontalNoise != null) maxNoiseOffset else 0

    /**
     * Widest possible radius plus the noise margin.
     */
    override val maxRange: Int = max(topRangeProvider?.getMax() ?: 0, bottomRangeProvider.getMax()) + horizontalNoiseReserve

    override fun build(random: Random, pivot: Vector3i, chunkArea: Box3i, placer: (Vector3i, Random) -> Unit) {
        val depth = depth.next(random)
        val bottomRange = bottomRangeProvider.next(random)
        // Without a top provider, the radius stays constant over the depth.
        val topRange = topRangeProvider?.next(random) ?: bottomRange

        val maxLayerRange = max(bottomRange, topRange) + horizontalNoiseReserve

        val summaryArea = Box3i(
            pivot - Vector3i(maxLayerRange, verticalNoiseReserve, maxLayerRange),
            pivot + Vector3i(maxLayerRange, depth - 1 + verticalNoiseReserve, maxLayerRange)
        )

        // Returns without placing anything when the cylinder misses the chunk area.
        val currentArea = summaryArea.intersection(chunkArea) ?: return

        // The vertical noise factor goes randomly to x or z, while the horizontal factor drives y.
        val hasZNoise = random.nextBoolean()

        val xNoise = if (hasZNoise) verticalNoise else null
        val yNoise = horizontalNoise
        val zNoise = if (!hasZNoise) verticalNoise else null

        val noiseMap = NoiseMap(
            random = random,
            chunkArea = summaryArea,
            maxNoise = maxNoiseOffset,
            xFactor = xNoise,
            yFactor = yNoise,
            zFactor = zNoise
        )

        // seeded from the area's min corner, so placement depends only on the area
        val placeRandom = Random(currentArea.min.x + currentArea.min.y * 65535L + currentArea.min.z * 4294967295L)

        currentArea.forEach { worldPos ->
            val noiseOffset = noiseMap.getOffset(worldPos)

            val localOffset = (worldPos - (pivot + noiseOffset))
            // Layer centre as a fraction of depth; with depth 4 and y 0, this is 0.125, so the
            // radius is mostly bottomRange.
            val yFactor = (localOffset.y.toDouble() + 0.5) / depth
            val layerRange = (yFactor * topRange) + (1.0 - yFactor) * bottomRange
            // Normalized by the layer radius, so a length of 1.0 is the layer's edge.
            val relativeOffset = localOffset.xz.toVector2f() / layerRange.toFloat()
            val relativeRange = relativeOffset.length()

            // Noise can push blocks past the cylinder's ends, and those blocks are skipped.
            val checkDepth = localOffset.y >= 0 && localOffset.y < depth

            if (checkDepth && density.canPlace(placeRandom, relativeRange)) {
                placer(worldPos, placeRandom)
            }
        }
    }

}
