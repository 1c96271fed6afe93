/*
 * Pairs a voxel's integer position with its computed geometric parameters.
 */
package ru.solrovio.geometry

import ru.fenrador.math.vector.int32.Vector3i

data class VoxelData(
	val position: Vector3i,
	val parameters: VoxelParameters,
)
