/*
 * Names the curves that RadialDensityFilter uses to turn distance to center into density.
 */
package ru.solrovio.geometry.filter.custom

enum class DensityDistribution {
	LINEAR,
	QUADRATIC,
	SQUARE_ROOT,
	INVERSE_QUADRATIC,
	CONSTANT,
	HOLLOW,
	GAUSSIAN,
}
