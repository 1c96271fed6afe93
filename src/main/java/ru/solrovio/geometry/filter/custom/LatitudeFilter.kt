/*
 * Passes a voxel only when its latitude lies within the inclusive range minLat to maxLat; a null
 * latitude always fails.
 */
package ru.solrovio.geometry.filter.custom

import ru.solrovio.geometry.filter.FilterContext
import ru.solrovio.geometry.filter.VoxelFilter

class LatitudeFilter(
	private val minLat: Float = -0.3f,
	private val maxLat: Float = 0.3f,
) : VoxelFilter {

	override fun filter(context: FilterContext): Boolean {
		return (context.parameters.latitude?.let { minLat <= it && it <= maxLat } ?: false)
	}
}
