/*
 * Hooks vein generation into mod startup: settings load once and become vein requests that wait
 * for the registry manager event. On its first firing, a dependency map and a configuration
 * builder are made, and a listener is registered for the after-biome-modification event. That
 * listener then turns the builder's per-biome configurations into generators and prints a report,
 * so the manager event must fire before the biome one.
 */
package ru.solrovio.ore_veins

import net.fabricmc.api.ModInitializer
import net.minecraft.class_1959
import net.minecraft.class_2248
import net.minecraft.class_2378
import net.minecraft.class_5321
import net.minecraft.class_5455

import ru.solrovio.event.Events
import ru.solrovio.ore_veins.analyze.VeinConfigFactory
import ru.solrovio.ore_veins.config.OreModConfig
import ru.solrovio.ore_veins.config.OreModConfigSupplier
import ru.solrovio.ore_veins.config.detail.defaultVeinRequests
import ru.solrovio.ore_veins.generate.VeinConfigurationBuilder
import ru.solrovio.ore_veins.generate.VeinGeneratorManager
import ru.solrovio.ore_veins.types.VeinPlaceConfig
import ru.solrovio.ore_veins.types.VeinsRequests

/**
 * Mod entry point
 */
object OreVeins : ModInitializer {
    var config: OreModConfig? = null

    override fun onInitialize() {
        val config = OreModConfigSupplier.loadAndGet()
        val requests = VeinsRequests(config.rating, defaultVeinRequests)
        // Captured by the listener so that later firings of the manager event never register the
        // modification or its biome listener again.
        var first = true
        Events.onInitManager.then { registryManager: class_5455 ->
            if (first) {
                first = false
                registerModification(registryManager, requests)
            }
        }
    }

    fun registerModification(registryManager: class_5455, requests: VeinsRequests) {
        val dependencyMap = VeinConfigFactory.calculate(class_2378.field_11146, requests)
        val builder = VeinConfigurationBuilder(registryManager, dependencyMap)
        Events.onAfterBiomeModification.then {
            createGenerators(builder.configurationMap)
            Reports.printReport(builder)
        }
    }

    /**
     * Maps each output block found in any fraction's inputToOutput to the set of vein configs that
     * can produce it; the sets drop duplicates.
     */
    private fun calculateDependency(veinList: List<VeinPlaceConfig>): Map<class_2248, Set<VeinPlaceConfig>> {
        return veinList.flatMap { veinPlaceConfig ->
            veinPlaceConfig.fractions.flatMap { fraction ->
                fraction.inputToOutput.values.map { it to veinPlaceConfig }.toSet()
            }.toSet()
        }.toSet().groupBy({ it.first }, { it.second }).mapValues { it.value.toSet() }
    }

    fun createGenerators(veinConfigMap: Map<class_5321<class_1959>, Set<VeinPlaceConfig>>) {
        val generator = VeinGeneratorManager()
        // One shared manager receives a createGenerator call for every biome and vein config pair.
        veinConfigMap.forEach { (biome, items) ->
            items.forEach { veinConfig ->
                generator.createGenerator(biome, veinConfig)
            }
        }

    }
}
