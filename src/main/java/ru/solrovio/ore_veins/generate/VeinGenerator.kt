/*
 * Places ore veins into a chunk being generated, including veins centred in nearby chunks that
 * reach into it. generateIntersected walks a square of candidate centre chunks around the event's
 * origin. For each centre, generateInChunk seeds a Random from the centre, rolls how many veins it
 * gets and has the shape build each vein clipped to the target chunk. place then swaps each
 * visited block for the config's output.
 */
package ru.solrovio.ore_veins.generate

import java.util.Random
import net.minecraft.class_1923
import net.minecraft.class_2338
import net.minecraft.class_2791
import net.minecraft.class_5281
import ru.solrovio.misc.toBlockPos
import ru.solrovio.ore_veins.WorldConst
import ru.solrovio.ore_veins.analyze.PlacedBlockStatistic
import ru.solrovio.ore_veins.config.OreVeinsConfig
import ru.solrovio.ore_veins.config.ServerModConfigSupplier
import ru.solrovio.ore_veins.types.VeinPlaceConfig
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.int32.Vector3i

class VeinGenerator(
    val generatorSeed: Long,
    val config: VeinPlaceConfig,
) {

    /**
     * Example: with maxRange 20 and a CHUNK_SIZE of 16 this is 2, so 5 by 5 centre chunks are
     * checked.
     */
    private val chunkRange = 1 + config.shape.maxRange / WorldConst.CHUNK_SIZE
    private val modConfig: OreVeinsConfig = ServerModConfigSupplier.config

    fun generateIntersected(event: ChunkGenerateEvent) {
        (-chunkRange..chunkRange).forEach { dx ->
            (-chunkRange..chunkRange).forEach { dz ->
                val veinCenter = class_1923(event.origin.field_9181 + dx, event.origin.field_9180 + dz)
                generateInChunk(event.region, event.origin, veinCenter)
            }
        }
    }


    private fun generateInChunk(region: class_5281, targetChunk: class_1923, veinCenter: class_1923) {
        // The seed uses only the centre chunk, not the target, so each target chunk replays the
        // same veins for a given centre and the pieces line up across chunk borders.
        val chunkSeed = generatorSeed + veinCenter.field_9181 * 65535L + veinCenter.field_9180 * 4294967295L
        val chunkRandom = Random(chunkSeed)

        var remainsRating = config.rating
        // The expected vein count equals rating: for 2.3 the first two rolls always pass, the
        // third passes with chance 0.3 and the fourth never does.
        while (chunkRandom.nextDouble() < remainsRating) {
            remainsRating -= 1.0

            val lowerChunkBlock = Vector3i(targetChunk.field_9181 * WorldConst.CHUNK_SIZE, Int.MIN_VALUE, targetChunk.field_9180 * WorldConst.CHUNK_SIZE)
            val upperChunkBlock = Vector3i((targetChunk.field_9181 + 1) * WorldConst.CHUNK_SIZE - 1, Int.MAX_VALUE, (targetChunk.field_9180 + 1) * WorldConst.CHUNK_SIZE - 1)

            // Covers the target chunk's columns over the whole Int Y range, so veins are clipped
            // horizontally only.
            val chunkVolume = Box3i(
                lowerChunkBlock,
                upperChunkBlock
            )

            val chunk = region.method_22350(lowerChunkBlock.toBlockPos())
            // chunkRandom is drawn in a fixed order (Y, then X, then Z), and changing that order
            // moves every later vein.
            val pivotY = config.verticalPosition.next(chunkRandom)

            val pivot = Vector3i(
                veinCenter.field_9181 * WorldConst.CHUNK_SIZE + chunkRandom.nextInt(WorldConst.CHUNK_SIZE),
                pivotY,
                veinCenter.field_9180 * WorldConst.CHUNK_SIZE + chunkRandom.nextInt(WorldConst.CHUNK_SIZE)
            )

            // Depends only on the pivot's X and Z, so the shape comes out the same from whichever
            // target chunk rebuilds it.
            val veinSeed = generatorSeed + pivot.x * 65535L + pivot.z * 4294967295L
            val veinRandom = Random(veinSeed)

            config.shape.build(veinRandom, pivot, chunkVolume) { worldPos, placeRandom ->

                place(placeRandom, chunk, worldPos.toBlockPos())
            }
        }
    }


    private fun place(random: Random, chunk: class_2791, nextPos: class_2338) {
        val inputBlock = chunk.method_8320(nextPos).method_26204()
        // Blocks the config does not convert stay as they are.
        val outputBlock = config.getOutput(inputBlock, random) ?: return
        if (modConfig.debug.calculateAndShowStatistic) {
            PlacedBlockStatistic.placeBlock(outputBlock)
        }

        chunk.method_12010(nextPos, outputBlock.method_9564(), false)
    }

}
