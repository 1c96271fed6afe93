/*
 * Per-voxel measurements: distance to center is required, and the rest may be null.
 */
package ru.solrovio.geometry

data class VoxelParameters(
	val distanceToCenter: Float,
	val latitude: Float? = null,
	val longitude: Float? = null,
	val height: Float? = null,
	val angle: Float? = null,
)
