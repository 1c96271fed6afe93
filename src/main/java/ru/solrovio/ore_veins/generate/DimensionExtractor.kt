/*
 * Maps a biome to the first dimension, in DimensionInfo declaration order, whose options the
 * selection context says it can generate in, or to null if none match.
 */
package ru.solrovio.ore_veins.generate

import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext
import net.minecraft.class_1959
import net.minecraft.class_5321

object DimensionExtractor {
    fun getDimension(
        biome: class_1959,
        biomeKey: class_5321<class_1959>,
        selectionContext: BiomeSelectionContext,
    ): DimensionInfo? {
        return fromBiomeOptions(biome, biomeKey, selectionContext)
    }

    private fun fromBiomeOptions(
        biome: class_1959,
        biomeKey: class_5321<class_1959>,
        selectionContext: BiomeSelectionContext,
    ): DimensionInfo? {
        // Order decides ties: a biome accepted by several dimensions gets the earliest declared
        // one.
        for (dimension in DimensionInfo.values()) {
            if (selectionContext.canGenerateIn(dimension.dimensionOptions)) {
                return dimension
            }
        }

        return null
    }
}
