/*
 * Passes only voxels in the outer shell; with the default thickness of 0.1, distance to center
 * must be at least 0.9.
 */
package ru.solrovio.geometry.filter.custom

import ru.solrovio.geometry.filter.FilterContext
import ru.solrovio.geometry.filter.VoxelFilter

class SurfaceFilter(
	private val thickness: Float = 0.1f,
) : VoxelFilter {

	override fun filter(context: FilterContext): Boolean {
		return context.parameters.distanceToCenter >= 1f - thickness
	}
}
