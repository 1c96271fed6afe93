/*
 * Passes a voxel with probability 1 minus its distance to center, so r = 0.25 passes about 75% of
 * the time.
 */
package ru.solrovio.geometry.filter.custom

import ru.solrovio.geometry.filter.FilterContext
import ru.solrovio.geometry.filter.VoxelFilter

class RandomDensityFilter : VoxelFilter {
	override fun filter(context: FilterContext): Boolean {
		return context.random.nextFloat() > context.parameters.distanceToCenter
	}
}
