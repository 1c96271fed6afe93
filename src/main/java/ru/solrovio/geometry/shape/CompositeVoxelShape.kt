/*
 * Keeps only those voxels of a base shape that every filter accepts, so filters can remove voxels
 * but never add them. Bounds come straight from the base shape.
 */
package ru.solrovio.geometry.shape

import ru.solrovio.geometry.VoxelData
import ru.solrovio.geometry.filter.FilterContext
import ru.solrovio.geometry.filter.VoxelFilter
import ru.solrovio.geometry.shape.custom.SphereShape
import ru.solrovio.misc.HashBuilder
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.int32.Vector3i
import kotlin.random.Random

class CompositeVoxelShape(val baseShape: VoxelShape, val filters: List<VoxelFilter>) : VoxelShape {
    companion object {
        fun createSphere(center: Vector3i, ranges: Vector3i, filters: List<VoxelFilter>): VoxelShape {
            return CompositeVoxelShape(SphereShape(center, ranges), filters)
        }
    }

    constructor(baseShape: VoxelShape, vararg filters: VoxelFilter) : this(baseShape, filters.toList())

    override val bounds: Box3i
        get() = baseShape.bounds

    override fun getVoxel(worldPos: Vector3i): VoxelData? {
        val voxel = baseShape.getVoxel(worldPos) ?: return null
        val context = FilterContext(
            voxel.position,
            voxel.parameters,
            lazy {
                // Seeded from the voxel position, so a position gets the same random values on
                // every call. The lazy wrapper builds it only if a filter reads it.
                val seed = HashBuilder.create(voxel.position)
                Random(seed)
            }
        )
        // `all` stops at the first rejecting filter, and with an empty filter list every base
        // voxel is kept.
        if (filters.all { it.filter(context) }) {
            return voxel
        } else {
            return null
        }
    }
}
