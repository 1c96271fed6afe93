/*
 * Randomly passes voxels with a probability taken from the chosen density curve of distance to
 * center, scaled by intensity.
 */
package ru.solrovio.geometry.filter.custom

import kotlin.math.exp
import kotlin.math.sqrt
import kotlin.random.Random
import ru.solrovio.geometry.filter.FilterContext
import ru.solrovio.geometry.filter.VoxelFilter

class RadialDensityFilter(
	private val distribution: DensityDistribution = DensityDistribution.LINEAR,
	private val intensity: Float = 1.0f,
	private val factor: Float = 4.0f,
) : VoxelFilter {
	val random = Random(1)

	override fun filter(context: FilterContext): Boolean {
		val r = context.parameters.distanceToCenter

		val density = when (distribution) {
			DensityDistribution.LINEAR                -> 1.0f - r
			DensityDistribution.QUADRATIC             -> 1.0f - r * r
			DensityDistribution.SQUARE_ROOT           -> 1.0f - sqrt(r)
			// For example, r = 0.5 gives 1 / (1 + 2.5), about 0.29.
			DensityDistribution.INVERSE_QUADRATIC     -> 1.0f / (1.0f + r * r * 10.0f)
			DensityDistribution.CONSTANT              -> if (r <= 1.0f) 1.0f else 0.0f
			DensityDistribution.HOLLOW                -> if (r > 0.8f && r <= 1.0f) 1.0f else 0.0f
			// Only GAUSSIAN reads factor; with factor 4 and r = 0.5, density is exp(-1), about
			// 0.37.
			DensityDistribution.GAUSSIAN              -> exp(-r * r * factor)
		} * intensity

		// nextFloat lies in [0, 1), so a density of 1 or more always passes and a density of 0 or
		// less never does.
		return context.random.nextFloat() < density
	}
}
