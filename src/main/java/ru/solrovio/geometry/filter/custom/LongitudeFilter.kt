/*
 * Passes a voxel only when its longitude lies within the inclusive range minLong to maxLong; a
 * null longitude always fails.
 */
package ru.solrovio.geometry.filter.custom

import ru.solrovio.geometry.filter.FilterContext
import ru.solrovio.geometry.filter.VoxelFilter

class LongitudeFilter(
	private val minLong: Float = -0.3f,
	private val maxLong: Float = 0.3f,
) : VoxelFilter {

	override fun filter(context: FilterContext): Boolean {
		return (context.parameters.longitude?.let { minLong <= it && it <= maxLong } ?: false)
	}
}
