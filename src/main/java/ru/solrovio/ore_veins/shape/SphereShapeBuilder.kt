/*
 * Places an ellipsoid vein around a pivot. Each build rolls a vertical scale and horizontal
 * radius, clips the noise-widened bounding box to the chunk area, then shifts each cell by noise,
 * scales its offset by the per-axis radii and lets the density decide placement.
 */
package ru.solrovio.ore_veins.shape

import fenrador.math.axis_aligned.Box3i
import fenrador.math.vector.Vector3i
import java.util.Random
import kotlin.math.roundToInt
import ru.solrovio.misc.DoubleRange
import ru.solrovio.misc.nextDouble
import ru.solrovio.misc.random.IntProvider

data class SphereShapeBuilder(
    val noiseStrength: Float?,
    val range: IntProvider,
    val density: RadialDensityDistribution,
    val verticalScaleRange: DoubleRange,
) : AbstractShapeBuilder() {
    val noiseAdditional = if (noiseStrength == null) 0 else maxNoiseOffset


    override val maxRange = range.max + if (noiseStrength == null) 0 else maxNoiseOffset

    override fun build(random: Random, pivot: Vector3i, chunkArea: Box3i, placer: (Vector3i, Random) -> (Unit)) {
        val verticalScale = random.nextDouble(verticalScaleRange);
        val hRange = range.next(random);
        val vRange = (hRange * verticalScale).roundToInt();
        val ranges = Vector3i(hRange, vRange, hRange);
        val summaryArea = Box3i.byRadius(pivot, ranges + Vector3i(noiseAdditional, 0, noiseAdditional));


        val currentArea = summaryArea.intersection(chunkArea) ?: return


        val map = NoiseMap(
            random, summaryArea, maxNoiseOffset.toFloat(), null, noiseStrength, null
        )


        // Seeded only from the clipped area's minimum corner, so the same corner gives the same
        // placements; corner (0,1,0) yields seed 65535.
        val seed = (currentArea.min.x + currentArea.min.y * 0xffffL + currentArea.min.z * 0xffffffffL)

        val placeRandom = Random(seed)


        for (world in currentArea) {
            val noiseOffset = map.getOffset(world)
            val localOffset = world - (pivot + noiseOffset)
            // Per-axis division makes the ellipsoid surface length 1; with radii (4,2,4), a cell 2
            // above the shifted pivot gives 1.0.
            val relativeOffset = localOffset.toVector3f() / ranges.toVector3f()

            val relativeRange = relativeOffset.length()

            if (density.canPlace(placeRandom, relativeRange)) {
                placer(world, placeRandom)
            }
        }
    }
}
