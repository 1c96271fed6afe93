/*
 * Precomputes random-walk offsets over a box, with one list for each enabled axis. Each list is
 * indexed by the coordinate along its axis and moves the other two axes. All lists are drawn at
 * construction from the shared random in x, y, z order. getOffset sums their entries for one
 * position.
 */
package ru.solrovio.ore_veins.shape

import java.util.Random

import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.float32.Vector3f
import ru.fenrador.math.vector.int32.Vector3i

class NoiseMap(val random: Random, val worldArea: Box3i, val maxNoiseOffset: Float, xNoise: Float?, yNoise: Float?, zNoise: Float?) {
    enum class Axis {
        X, Y, Z
    }
    val xRange = IntRange(worldArea.min.x, worldArea.max.x)
    val yRange = IntRange(worldArea.min.y, worldArea.max.y)
    val zRange = IntRange(worldArea.min.z, worldArea.max.z)

    val xMap = if (xNoise != null) getOffsetByMap(random, xNoise, xRange, Axis.X) else null
    val yMap = if (yNoise != null) getOffsetByMap(random, yNoise, yRange, Axis.Y) else null
    val zMap = if (zNoise != null) getOffsetByMap(random, zNoise, zRange, Axis.Z) else null

    /**
     * worldPos must lie inside worldArea; otherwise the index falls outside a list.
     */
    fun getOffset(worldPos: Vector3i): Vector3i {
        var worldOffset = Vector3i.ZERO

        val mapOffset = worldPos - this.worldArea.min

        xMap?.let {
            worldOffset += it[mapOffset.x]
        }
        yMap?.let {
            worldOffset += it[mapOffset.y]
        }
        zMap?.let {
            worldOffset += it[mapOffset.z]
        }
        return worldOffset;
    }

    /**
     * Each step adds a value between -noiseStrength and noiseStrength to both non-walk components
     * and then clamps the length. With a limit of 3, (3, 0, 4), of length 5, becomes (1.8, 0,
     * 2.4).
     */
    private fun getOffsetByMap(random: Random, noiseStrength: Float, range: IntRange, axis: Axis): List<Vector3i> {
        var nextOffset = Vector3f.ZERO
        return range.map {
            val lastOffset = nextOffset
            val u = random.nextFloat(-noiseStrength, noiseStrength)
            val v = random.nextFloat(-noiseStrength, noiseStrength)

            val vector3f = when(axis) {
                Axis.X -> Vector3f(0f, u, v)
                Axis.Y -> Vector3f(u, 0f, v)
                Axis.Z -> Vector3f(u, v, 0f)
            }


            nextOffset += vector3f
            if (nextOffset.length() > maxNoiseOffset) {
                nextOffset = nextOffset.normalize() * maxNoiseOffset
            }
            // The step returns the offset from before it was applied, so the first entry is always
            // zero.
            lastOffset.roundToVector3i()
        }
    }


}
