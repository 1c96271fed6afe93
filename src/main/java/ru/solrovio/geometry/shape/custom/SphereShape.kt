/*
 * Tests points against an axis-aligned ellipsoid and reports, for each kept voxel, its normalized
 * distance and two angles.
 */
package ru.solrovio.geometry.shape.custom

import ru.solrovio.geometry.VoxelData
import ru.solrovio.geometry.VoxelParameters
import ru.solrovio.geometry.shape.VoxelShape
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.geometry.FPI
import ru.fenrador.math.geometry.FPI2
import ru.fenrador.math.vector.int32.Vector3i
import kotlin.math.atan2
import kotlin.math.sqrt

data class SphereShape(val center: Vector3i, val ranges: Vector3i) : VoxelShape {
    override val bounds: Box3i
        get() = Box3i.byRadius(center, ranges)

    override fun getVoxel(worldPos: Vector3i): VoxelData? {
        val localOffset = worldPos - center
        // Dividing by ranges per axis turns the ellipsoid into a unit sphere. Example: ranges (4,
        // 4, 4) and offset (2, 0, 0) give (0.5, 0, 0) and distance 0.5.
        val relativeOffset = localOffset.toVector3f() / ranges.toVector3f()
        val relativeRange = relativeOffset.length()
        // Points exactly on the unit surface, at distance 1.0, are kept.
        if (relativeRange > 1.0) return null
        return VoxelData(
            worldPos,
            VoxelParameters(
                distanceToCenter = relativeRange,
                latitude = atan2(relativeOffset.y, sqrt(relativeOffset.x * relativeOffset.x + relativeOffset.z * relativeOffset.z)) / FPI,
                longitude = atan2(relativeOffset.z, relativeOffset.x) / FPI2
            )
        )
    }
}
