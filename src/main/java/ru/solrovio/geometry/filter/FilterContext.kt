/*
 * Bundles a voxel's position and parameters with a random source that is created only when random
 * is first read.
 */
package ru.solrovio.geometry.filter

import kotlin.random.Random
import ru.solrovio.geometry.VoxelParameters
import ru.fenrador.math.vector.int32.Vector3i

data class FilterContext(
	val position: Vector3i,
	val parameters: VoxelParameters,
	val randomLazy: Lazy<Random>,
) {
	val random: Random by randomLazy
}
