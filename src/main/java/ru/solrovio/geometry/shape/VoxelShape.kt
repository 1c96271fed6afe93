package ru.solrovio.geometry.shape

import ru.solrovio.geometry.VoxelData
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.int32.Vector3i

interface VoxelShape {
    /**
     * Returns the game-level voxel data for the given position.
     * May return null if the shape is non-solid at that position.
     */
    fun getVoxel(worldPos: Vector3i): VoxelData?

    /**
     * Returns the bounding box of the shape.
     */
    val bounds: Box3i

    /**
     * Queries every position inside bounds and drops nulls, so the cost follows the bounds volume,
     * not the voxel count.
     */
    fun voxels(): Sequence<VoxelData> {
        return bounds.iterator().asSequence().mapNotNull { getVoxel(it) }
    }
}
