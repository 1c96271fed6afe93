/*
 * Holds the mod's settings in one serializable class whose property initializers act as defaults,
 * so kotlinx.serialization falls back to them for any key missing from the file. json5k writes
 * each SerialComment text beside its key in the JSON5 output.
 */
package ru.solrovio.ore_veins.config

import io.github.xn32.json5k.SerialComment
import kotlinx.serialization.Serializable
import ru.solrovio.ore_veins.defaultSummaryData

@Serializable
class OreVeinsConfig {
    @SerialComment("Ore quantity factor")
    val rating: Double = 1.0

    @SerialComment("Generate ore in overworld if cant exactly define ore-dimension")
    val forceUseOverworldDimension: Boolean = true

    @SerialComment("Enable vanilla large ore veins. Disabled by default to prevent overlap with this mod's configurable ore generation system.")
    var enableVanillaOreVeins: Boolean = false
        private set

    @SerialComment("Configurations required only for debugging")
    val debug: ConfigDebugData = ConfigDebugData()

    @SerialComment(
        "\n" + "Ore vein generate description as rules-records"
                + "\n\t" + "\t"
                + "\n" + "Every record contains next fields:"
                + "\n" + "\tfrequency -- is a factor that evaluates how often a vein occurs with a given ore block."
                + "\n" + "\tdensity -- is a factor that evaluates how often an ore block occurs in a vein."
                + "\n" + "\tbaseOre -- is a primary ore block (primary, but not necessarily the most common. For example, diamond -- for a kimberlite column)."
                + "\n"
                + "\n" + "Additional fields:"
                + "\n" + "\tstrictly -- The rule is valid if ore generation is found and removed in the old way"
                + "\n"
                + "\n\t" + "\""
    )
    /**
     * Starts from defaultSummaryData(), so a file with no summary key still gets the default rule
     * records.
     */
    val summary: SummaryData = defaultSummaryData()

}
