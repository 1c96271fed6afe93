/*
 * Gives shape builders horizontal jitter. One helper builds a random-walk list of XZ offsets. The
 * other two look up an offset by a block's distance from the pivot along one axis.
 */
package ru.solrovio.ore_veins.shape

import java.util.Random
import kotlin.ranges.IntRange
import ru.fenrador.math.vector.float32.Vector3f
import ru.fenrador.math.vector.int32.Vector3i

abstract class AbstractShapeBuilder : ShapeBuilder {
    val maxNoiseOffset = 16

    /**
     * Each element is the walk position before its step, so the first element is always zero. Each
     * step adds a value between -noiseStrength and noiseStrength on X and on Z, and Y stays 0. A
     * range of 0..3 yields four offsets.
     */
    fun getOffsetByMap(random: Random, noiseStrength: Float, range: IntRange): List<Vector3i> {
        var nextOffset = Vector3f.ZERO
        return range.map {
            val lastOffset = nextOffset
            nextOffset += Vector3f(random.nextFloat(-noiseStrength, noiseStrength), 0f, random.nextFloat(-noiseStrength, noiseStrength))
            if (nextOffset.length() > maxNoiseOffset) {
                // Rescaling keeps an overlong walk at length maxNoiseOffset instead of letting it
                // drift further.
                nextOffset = nextOffset.normalize() * maxNoiseOffset
            }
            lastOffset.roundToVector3i()
        }
    }

    fun getYOffset(worldPos: Vector3i, pivot: Vector3i, offsetByYMap: List<Vector3i>?): Vector3i {
        return if (offsetByYMap != null) {
            val localOffsetY = worldPos.y - pivot.y
            // The list is indexed by height above the pivot, so it must hold an entry for every
            // such index. A null map means no shift.
            offsetByYMap[localOffsetY]
        } else Vector3i.ZERO
    }


    fun getXOffset(worldPos: Vector3i, pivot: Vector3i, offsetByYMap: List<Vector3i>?): Vector3i {
        return if (offsetByYMap != null) {
            val localOffsetY = worldPos.x - pivot.x
            offsetByYMap[localOffsetY]
        } else Vector3i.ZERO
    }
}
