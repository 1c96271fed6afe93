/*
 * Holds debug options kept in a JSON5 config, with SerialComment text describing each key.
 */
package ru.solrovio.ore_veins.config

import io.github.xn32.json5k.SerialComment
import kotlinx.serialization.Serializable

@Serializable
class ConfigDebugData {
    @SerialComment("Saves generation configuration information to files")
    val saveGenerationDetails: Boolean = true

    @SerialComment("Calculate amount of generates ore-blocks (by type)\nExtremely important for check correctly generation...\nBut spam more info and may be game some slower\nUse only for debugging this mod")
    var calculateAndShowStatistic: Boolean = false
        /**
         * Other classes can read this flag but never change it.
         */
        private set

    @SerialComment("\nWhat exactly generated:\n\tDEFAULT -- Generating ores using a mod\n\tNOTHING -- No ores at all\n\tTEST -- Generating test structures\n")
    val generationMode: GenerationMode = GenerationMode.DEFAULT
}
