/*
 * Holds the mod's ore-generation and debug settings as an AutoConfig ConfigData class, and each
 * @Comment text is written beside its field in the saved config file.
 */
package ru.solrovio.ore_veins.config

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment

/**
 * The name "ore_veins" identifies this config when it is registered and loaded.
 */
@Config(name = "ore_veins")
class OreModConfig : ConfigData {

    @Comment("Ore quantity factor")
    val rating = 1.0

    @Comment("Print detail result about applied configuration")
    val showDetailVeinConfig = true

    @Comment(
        "Calculate amount of generates ore-blocks (by type)\n\t\t\n" +
                "Extremely important for check correctly generation...\n" +
                "But spam more info and may be game some slower\n" +
                "Use only for debugging this mod"
    )
    val calculateAndShowStatistic = true

    @Comment("Place ore anyway (debug-flag for test generator)")
    var placerIgnoreInput = false
        private set

    @Comment("Generate ore in overworld if cant exactly define ore-dimension")
    val forceUseOverworldDimension = true

    @Comment("Print dimensions and biomes")
    val showBiomeDimension = true
}
