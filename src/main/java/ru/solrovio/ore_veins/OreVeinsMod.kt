/*
 * Sets up ore vein generation when the mod loads. It makes sure the `.ore-veins` directory exists,
 * reads the server config, and turns its summary into placement requests whose ratings are scaled
 * by the global config rating. It then hooks the biome modification events. The before-handler
 * resolves dependencies against the block registry and builds the configuration, and only then
 * registers the after-handler. The after-handler creates generators from the finished per-biome
 * map and posts the reports, so it relies on the before event having run first.
 */
package ru.solrovio.ore_veins

import java.io.File

import net.fabricmc.api.ModInitializer
import net.minecraft.class_2248
import net.minecraft.class_2960
import net.minecraft.class_7923

import ru.solrovio.event.Events
import ru.solrovio.ore_veins.analyze.VeinConfigFactory
import ru.solrovio.ore_veins.config.ServerModConfigSupplier
import ru.solrovio.ore_veins.generate.VeinConfigurationBuilder
import ru.solrovio.ore_veins.generate.VeinGeneratorManager
import ru.solrovio.ore_veins.types.VeinPlaceConfig
import ru.solrovio.ore_veins.types.VeinsRequests

object OreVeinsMod : ModInitializer {
    override fun onInitialize() {
        File(".ore-veins").mkdirs()
        val config = ServerModConfigSupplier.config
        val rawRequests = VeinPlaceRequestCodec.encode(config.summary)
        // Each request's rating is multiplied by the global factor, for example 0.6 with a config
        // rating of 2.0 becomes 1.2.
        val normalizedRequests = rawRequests.map { it.copy(rating = it.rating * config.rating) }
        val requests = VeinsRequests(normalizedRequests)
        registerModification(requests)
    }

    private fun registerModification(requests: VeinsRequests) {
        Events.onBeforeBiomeModification then { registryManager ->
            // Dependencies are resolved against the global block registry
            val dependencyMap = VeinConfigFactory.calculate(class_7923.field_41175, requests)
            // The builder is captured by the after-handler below, which reads its finished
            // configuration map.
            val builder = VeinConfigurationBuilder(dependencyMap)
            Events.onAfterBiomeModification then {
                createGenerators(builder.configurationMap)
                Reports.createAndPost(builder)
            }
        }
    }

    private fun calculateDependency(veinList: List<VeinPlaceConfig>): Map<class_2248, Set<VeinPlaceConfig>> {
        return veinList.flatMap { placeConfig ->
            placeConfig.fractions.flatMap { fractionConfig ->
                fractionConfig.inputToOutput.values.map { output -> output to placeConfig }.toSet()
            }.toSet()
        }.toSet().groupBy({ it.first }, { it.second }).mapValues { it.value.toSet() }
    }

    /**
     * A single manager is shared for the whole map, and createGenerator is called once for every
     * biome and vein config pair.
     */
    private fun createGenerators(veinConfigMap: Map<class_2960, Set<VeinPlaceConfig>>) {
        val generator = VeinGeneratorManager()
        for ((biomeId, items) in veinConfigMap) {
            for (veinConfig in items) {
                generator.createGenerator(biomeId, veinConfig)
            }
        }
    }
}
