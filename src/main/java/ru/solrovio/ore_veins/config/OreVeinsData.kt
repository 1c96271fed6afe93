/*
 * Defines the settings AutoConfig stores under the config name ore_veins, with each Jankson
 * @Comment written beside its field in the file. Fields are val or have a private setter, so other
 * code can only read them.
 */
package ru.solrovio.ore_veins.config

import me.shedaniel.autoconfig.ConfigData
import me.shedaniel.autoconfig.annotation.Config
import me.shedaniel.cloth.clothconfig.shadowed.blue.endless.jankson.Comment
import ru.solrovio.ore_veins.defaultSummaryData

@Config(name = "ore_veins")
class OreVeinsData : ConfigData {

    @Comment("Ore quantity factor")
    val rating = 1.0

    @Comment("Generate ore in overworld if cant exactly define ore-dimension")
    val forceUseOverworldDimension = true

    @Comment("Enable vanilla large ore veins. Disabled by default to prevent overlap with this mod's configurable ore generation system.")
    var enableVanillaOreVeins = false
        /**
         * A private setter keeps the flag read-only to other code, while the property stays a var.
         */
        private set

    @Comment("Configurations required only for debugging")
    val debug: ConfigDebugData = ConfigDebugData()

    @Comment(
        """
Ore vein generate description as rules-records
		
Every record contains next fields:
	frequency -- is a factor that evaluates how often a vein occurs with a given ore block.
	density -- is a factor that evaluates how often an ore block occurs in a vein.
	baseOre -- is a primary ore block (primary, but not necessarily the most common. For example, diamond -- for a kimberlite column).

Additional fields:
	strictly -- The rule is valid if ore generation is found and removed in the old way

	""""
    )
    /**
     * Defaults come from defaultSummaryData until a loaded config replaces this object.
     */
    val summary: SummaryData = defaultSummaryData()
}
