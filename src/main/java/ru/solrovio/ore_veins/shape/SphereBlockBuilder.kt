/*
 * Places blocks in a noisy ellipsoid around a pivot, limited to one chunk area. build draws a
 * vertical scale and a horizontal radius, makes a bounding box, builds a NoiseMap over it, and
 * visits the part of the box inside the chunk. For each position, blockPlace shifts the pivot by
 * the noise offset and normalizes the distance per axis. The density distribution then decides
 * whether placer is called.
 */
package ru.solrovio.ore_veins.shape

import java.util.Random

import kotlin.math.roundToInt

import ru.solrovio.misc.DoubleRange
import ru.solrovio.misc.nextDouble
import ru.solrovio.misc.random.IntProvider
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.int32.Vector3i

data class SphereBlockBuilder(
    val noiseStrength: Float?,
    val range: IntProvider,
    val density: RadialDensityDistribution,
    val verticalScaleRange: DoubleRange
) : AbstractBlockBuilder() {
    /**
     * Furthest reach from the pivot: the highest radius the provider can return, plus
     * maxNoiseOffset when noise is enabled.
     */
    override val maxRange: Int = range.max + (if (noiseStrength != null) maxNoiseOffset else 0)

    val noiseAdditional = if (noiseStrength != null) maxNoiseOffset else 0

    override fun build(
        random: Random,
        pivot: Vector3i,
        chunkArea: Box3i,
        placer: (Vector3i, Random) -> (Unit)
    ) {
        val verticalScale = random.nextDouble(verticalScaleRange)
        val hRange = range.next(random)
        // The vertical radius is the horizontal one scaled and rounded, e.g. hRange 4 with scale
        // 0.5 gives 2, so ranges is (4, 2, 4).
        val vRange = (hRange * verticalScale).roundToInt()

        val ranges = Vector3i(hRange, vRange, hRange)

        val shapeArea = Box3i.byRadius(
            radius = ranges + Vector3i(noiseAdditional, 0, noiseAdditional),
            origin = pivot
        )

        val noiseMap = NoiseMap(
            random,
            shapeArea,
            maxNoiseOffset.toFloat(),
            null,
            noiseStrength,
            null,
        )

        // Seeded from the chunk origin so placement inside a chunk is reproducible
        val chunkRandom = Random(
            chunkArea.min.x.toLong() + chunkArea.min.y * 65535L + chunkArea.min.z * 4294967295L
        )
        // Returns when the shape misses this chunk, after random has already been drawn from for
        // the scale, the radius and the noise map.
        val currentArea = shapeArea.intersection(chunkArea) ?: return

        currentArea.forEach { worldPos ->
            blockPlace(noiseMap, chunkRandom, pivot, worldPos, ranges, placer)
        }
    }

    private fun blockPlace(
        noiseMap: NoiseMap,
        chunkRandom: Random,
        pivotPos: Vector3i,
        worldPos: Vector3i,
        ranges: Vector3i,
        placer: (Vector3i, Random) -> (Unit)
    ) {
        val noiseOffset = noiseMap.getOffset(worldPos)
        val localOffset = worldPos - (pivotPos + noiseOffset)
        // Dividing per axis turns the ellipsoid into a unit sphere, e.g. an offset of 4 along x
        // with ranges (4, 2, 4) gives length 1.0.
        val relativeOffset = localOffset.toVector3f() / ranges.toVector3f()
        val relativeRange = relativeOffset.length()

        if (density.canPlace(chunkRandom, relativeRange)) {
            placer(worldPos, chunkRandom)
        }
    }
}
