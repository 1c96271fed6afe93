/*
 * Writes one fixed block state into each shape voxel lying in the event's chunk, clipping shape
 * bounds to the chunk box and testing every overlapping position.
 */
package ru.solrovio.ore_veins.generate

import net.minecraft.class_1923
import net.minecraft.class_2246
import net.minecraft.class_5281

import ru.solrovio.geometry.shape.VoxelShape
import ru.solrovio.misc.chunkBounds
import ru.solrovio.misc.toBlockPos

class ConstVeinGenerator(
    val shapeList: List<VoxelShape>,
) {
    fun generateIntersected(event: ChunkGenerateEvent) {
        generateInChunkDebug(event.region, event.origin)
    }

    private fun generateInChunkDebug(region: class_5281, targetChunk: class_1923) {
        val chunkVolume = targetChunk.chunkBounds
        val chunkPivot = chunkVolume.min
        val chunk = region.method_22350(chunkPivot.toBlockPos())

        shapeList.forEach { shape ->
            val shapeArea = (shape.bounds intersection chunkVolume) ?: return@forEach
            shapeArea.forEach {
                // Positions in the overlap that hold no voxel are left untouched.
                val voxel = shape.getVoxel(it) ?: return@forEach
                chunk.method_12010(voxel.position.toBlockPos(), class_2246.field_10340.method_9564(), false)
            }
        }
    }
}
