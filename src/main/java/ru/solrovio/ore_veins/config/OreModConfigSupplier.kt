/*
 * Holds the mod's current configuration in a single object, starting from an in-code default
 * OreVeinsData until loadAndGet registers the class with AutoConfig through a Jankson serializer
 * and swaps in the holder's instance. Callers of get before loadAndGet therefore see defaults. A
 * fixed list of test shapes places spheres and potato shapes of sizes 24, 32 and 48 in two rows
 * 128 apart.
 */
package ru.solrovio.ore_veins.config

import me.shedaniel.autoconfig.AutoConfig
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer
import ru.solrovio.geometry.filter.VoxelFilter
import ru.solrovio.geometry.filter.custom.DensityDistribution
import ru.solrovio.geometry.filter.custom.RadialDensityFilter
import ru.solrovio.geometry.shape.CompositeVoxelShape
import ru.solrovio.geometry.shape.custom.PotatoShape
import ru.solrovio.geometry.shape.custom.SphereShape
import ru.fenrador.math.vector.int32.Vector3i

object OreModConfigSupplier {
    /**
     * Replaced, not mutated, by loadAndGet, so references taken earlier keep the default instance.
     */
    private var config = OreVeinsData()

    val testStructures = listOf(
        CompositeVoxelShape(SphereShape(Vector3i(0, 48, 0), Vector3i(24))),
        CompositeVoxelShape(SphereShape(Vector3i(128, 48, 0), Vector3i(32))),
        CompositeVoxelShape(SphereShape(Vector3i(256, 48, 0), Vector3i(48))),
        CompositeVoxelShape(PotatoShape(Vector3i(0, 48, 128), Vector3i(24)), arrayOf<VoxelFilter>(RadialDensityFilter(DensityDistribution.GAUSSIAN, 1.5f, 1.8f))),
        CompositeVoxelShape(PotatoShape(Vector3i(128, 48, 128), Vector3i(32)), arrayOf<VoxelFilter>(RadialDensityFilter(DensityDistribution.GAUSSIAN, 1.5f, 1.8f))),
        CompositeVoxelShape(PotatoShape(Vector3i(256, 48, 128), Vector3i(48)), arrayOf<VoxelFilter>(RadialDensityFilter(DensityDistribution.GAUSSIAN, 1.5f, 1.8f))),
    )

    fun get(): OreVeinsData {
        return config
    }

    fun loadAndGet(): OreVeinsData {
        AutoConfig.register(OreVeinsData::class.java) { definition: Config, configClass: Class<OreVeinsData?>? -> JanksonConfigSerializer(definition, configClass) }

        // The holder's instance is the one AutoConfig filled through the serializer registered
        // above, so registration must come first.
        config = AutoConfig.getConfigHolder(OreVeinsData::class.java).config

        return get()
    }
}
