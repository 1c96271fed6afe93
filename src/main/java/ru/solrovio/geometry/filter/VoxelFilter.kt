/*
 * Single-method predicate deciding whether the voxel described by a FilterContext passes.
 */
package ru.solrovio.geometry.filter

fun interface VoxelFilter {
	fun filter(context: FilterContext): Boolean
}
