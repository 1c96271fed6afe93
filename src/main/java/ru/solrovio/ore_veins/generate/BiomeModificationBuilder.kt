/*
 * Registers, on construction, a biome modification whose selector accepts every biome. For each
 * biome it resolves a dimension, files the biome key under that dimension and then calls the
 * subclass's setup.
 */
package ru.solrovio.ore_veins.generate

import net.fabricmc.fabric.api.biome.v1.BiomeModificationContext
import net.fabricmc.fabric.api.biome.v1.BiomeModifications
import net.fabricmc.fabric.api.biome.v1.ModificationPhase
import net.minecraft.class_1959
import net.minecraft.class_2960
import net.minecraft.class_5321

import ru.solrovio.misc.LOG

abstract class BiomeModificationBuilder(
    id: class_2960,
    phase: ModificationPhase,
) {
    /**
     * Keyed by the resolved dimension, with null collecting biomes that matched none. Each key's
     * set grows as biomes are visited, and repeated keys collapse.
     */
    val dimensionByBiomes = mutableMapOf<DimensionInfo?, Set<class_5321<class_1959>>>()

    init {
        BiomeModifications.create(id).add(phase, { true }, { selectionContext, modificationContext ->
            try {
                val biome = selectionContext.biome
                val biomeKey = selectionContext.biomeKey!!

                val dimension = DimensionExtractor.getDimension(biome, biomeKey, selectionContext)
                dimensionByBiomes.compute(dimension) { _, biomes ->
                    (biomes ?: setOf()) + biomeKey
                }

                setup(modificationContext, biome, biomeKey, dimension)

            } catch (e: Throwable) {
                // Any failure, including a null biome key, is logged by its message only and skips
                // setup for that biome.
                LOG.warn("BiomeModificationBuilder exception:\n" + e.localizedMessage)
            }
        })
    }

    abstract fun setup(
        context: BiomeModificationContext,
        biome: class_1959,
        biomeKey: class_5321<class_1959>,
        dimension: DimensionInfo?,
    )
}
