/*
 * Routes each chunk-generation event to vein generators according to the debug generation mode.
 * The mode can do nothing, run a fixed test generator, or run the generators registered for the
 * biome found at the chunk's pivot position. Generators are added per biome through
 * createGenerator and kept sorted by rating, so each event runs them in ascending rating order.
 * The constructor registers the handler with the event bus.
 */
package ru.solrovio.ore_veins.generate

import net.minecraft.class_2338
import net.minecraft.class_2960
import ru.solrovio.event.Events
import ru.solrovio.ore_veins.WorldConst
import ru.solrovio.ore_veins.config.GenerationMode
import ru.solrovio.ore_veins.config.OreVeinsConfig
import ru.solrovio.ore_veins.config.ServerModConfigSupplier
import ru.solrovio.ore_veins.types.VeinPlaceConfig

class VeinGeneratorManager {
    private val modConfig: OreVeinsConfig = ServerModConfigSupplier.config
    private val generatorsByBiome = LinkedHashMap<class_2960, MutableList<VeinGenerator>>()
    private val testGenerator = ConstVeinGenerator(ServerModConfigSupplier.testStructures)

    init {
        Events.onChunkGenerateEvent.then(::generateEvent)
    }

    private fun generateEvent(event: ChunkGenerateEvent) {
        when (modConfig.debug.generationMode) {
            GenerationMode.NOTHING -> {}
            GenerationMode.TEST -> testGenerator.generateIntersected(event)
            GenerationMode.DEFAULT -> {
                // The pivot is the origin coordinates times CHUNK_SIZE plus 8 on both horizontal
                // axes, at height 64; with CHUNK_SIZE 16, origin (2, 3) gives (40, 64, 56).
                val pivotPosition = class_2338(
                    event.origin.field_9181 * WorldConst.CHUNK_SIZE + 8,
                    64,
                    event.origin.field_9180 * WorldConst.CHUNK_SIZE + 8
                )
                val pivotBiome = event.region.method_23753(pivotPosition).method_40230().orElse(null)!!
                val biomeId = pivotBiome.method_29177()
                generatorsByBiome[biomeId]?.forEach {
                    it.generateIntersected(event)
                }

            }
        }
    }


    fun createGenerator(biomeId: class_2960, config: VeinPlaceConfig) {
        // Configs with equal rating, fractions and vertical bounds give the same string, and so
        // the same seed.
        val name = listOf(config.rating, config.fractions, config.verticalPosition.min, config.verticalPosition.max).toString()
        val seed = name.hashCode().toLong()
        generatorsByBiome.getOrPut(biomeId, ::mutableListOf).apply {
            add(VeinGenerator(seed, config))
            if (size > 1) sortBy { it.config.rating }
        }
    }
}
