/*
 * Loads the ore vein settings once, when the object is first used, from config/ore_veins.json5
 * relative to the working directory, and exposes them as config. A failed read or parse falls back
 * to a freshly built OreVeinsConfig, and its defaults are saved to disk so the next start reads a
 * valid file. It also holds a fixed list of test shapes.
 */
package ru.solrovio.ore_veins.config

import io.github.xn32.json5k.Json5
import ru.solrovio.geometry.filter.custom.DensityDistribution
import ru.solrovio.geometry.filter.custom.RadialDensityFilter
import ru.solrovio.geometry.shape.CompositeVoxelShape
import ru.solrovio.geometry.shape.custom.PotatoShape
import ru.solrovio.geometry.shape.custom.SphereShape
import ru.fenrador.math.vector.int32.Vector3i
import ru.solrovio.misc.LOG
import java.io.File

object ServerModConfigSupplier {
    /**
     * Must stay above the init block, because Kotlin runs initializers in textual order and init
     * reads this file.
     */
    private val configFile = File("config/ore_veins.json5")
    val config: OreVeinsConfig

    init {
        // On any load failure, write a default config file and use defaults
        // A file that fails to load is logged and kept as ore_veins.json5.bak first.
        val loadedConfig = try {
            loadConfig()
        } catch (e: Throwable) {
            // A missing file also lands here, since readText throws and Throwable is caught.
            // exists() is then false, so only the defaults are written.
            if (configFile.exists()) {
                LOG.error("Can't load ${configFile.path} (${e.message}), kept as .bak and replaced with defaults")
                configFile.copyTo(File("${configFile.path}.bak"), overwrite = true)
            }
            saveConfig(OreVeinsConfig())
            null
        }

        config = loadedConfig ?: OreVeinsConfig()
    }

    /**
     * Built after config. It holds three spheres and three potato shapes with first vectors at x =
     * 0, 128 and 256, rows z = 0 and z = 128, and y = 48. Only the potatoes get a Gaussian
     * RadialDensityFilter.
     */
    val testStructures: List<CompositeVoxelShape> = listOf(
        CompositeVoxelShape(SphereShape(Vector3i(0, 48, 0), Vector3i(24))),
        CompositeVoxelShape(SphereShape(Vector3i(128, 48, 0), Vector3i(32))),
        CompositeVoxelShape(SphereShape(Vector3i(256, 48, 0), Vector3i(48))),
        CompositeVoxelShape(PotatoShape(Vector3i(0, 48, 128), Vector3i(24)), RadialDensityFilter(DensityDistribution.GAUSSIAN, 1.5f, 1.8f)),
        CompositeVoxelShape(PotatoShape(Vector3i(128, 48, 128), Vector3i(32)), RadialDensityFilter(DensityDistribution.GAUSSIAN, 1.5f, 1.8f)),
        CompositeVoxelShape(PotatoShape(Vector3i(256, 48, 128), Vector3i(48)), RadialDensityFilter(DensityDistribution.GAUSSIAN, 1.5f, 1.8f)),
    )

    private fun saveConfig(config: OreVeinsConfig) {
        configFile.parentFile.mkdirs()
        val json5 = Json5 {
            prettyPrint = true
            // Writes every property, even those equal to their defaults, so the new file lists all
            // settings.
            encodeDefaults = true
        }
        val rawText = json5.encodeToString(OreVeinsConfig.serializer(), config)
        configFile.writeText(rawText)
    }

    private fun loadConfig(): OreVeinsConfig {
        val rawText = configFile.readText()
        return Json5.decodeFromString(OreVeinsConfig.serializer(), rawText)
    }
}
