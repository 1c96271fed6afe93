/*
 * Loads the client debug settings once, when the object is first accessed, from a JSON5 file in
 * the config folder. If the file is missing or cannot be decoded, the built-in defaults are
 * written to disk and also used in memory. The defaults have debug turned off. Loading and saving
 * use the same path and the same serializable settings class.
 */
package ru.fenrador

import io.github.xn32.json5k.Json5
import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

/*
    This config work on client side only (for debug purpose)
*/
@Environment(EnvType.CLIENT)
object ClientModConfigProvider {
    /**
     * The path is relative, so it is resolved against the process working directory.
     */
    private val configFile =
        File("config/ore_veins_client.json5")

    var config: ClientModConfig

    init {
        val loadedConfig = runCatching {
            loadConfig()
        }

        // Any load failure, including a malformed file, overwrites the file with the defaults. An
        // exception thrown while writing is not caught here.
        if (loadedConfig.isFailure) {
            saveConfig(getDefaultConfig())
        }

        // After a successful load, getOrNull returns the decoded value, so the fallback only runs
        // when loading failed.
        this.config = loadedConfig.getOrNull() ?: getDefaultConfig()
    }

    private fun getDefaultConfig(): ClientModConfig {
        val hideList = listOf(
            "minecraft:stone",
            "minecraft:deepslate",
            "minecraft:sand",
            "minecraft:dirt",
            "minecraft:grass",
            "minecraft:grass_block",
        )
        val luminanceList = listOf(
            "minecraft:gravel",
            "minecraft:andesit",
            "minecraft:andesite",
            "minecraft:diorit",
            "minecraft:diorite",
            "minecraft:granit",
            "minecraft:granite",
            "minecraft:tuff",
            "minecraft:coal_ore",
            "minecraft:iron_ore",
            "minecraft:copper_ore",
            "minecraft:gold_ore",
            "minecraft:redstone_ore",
            "minecraft:emerald_ore",
            "minecraft:diamond_ore",
            "minecraft:deepslate_coal_ore",
            "minecraft:deepslate_iron_ore",
            "minecraft:deepslate_copper_ore",
            "minecraft:deepslate_gold_ore",
            "minecraft:deepslate_redstone_ore",
            "minecraft:deepslate_emerald_ore",
            "minecraft:deepslate_diamond_ore",
        )
        return ClientModConfig(
            debug = false,
            hideBlockList = hideList,
            luminanceBlockList = luminanceList,
        )
    }

    private fun saveConfig(config: ClientModConfig) {
        configFile.parentFile.mkdirs()
        val rawText = Json5 {
            prettyPrint = true
            encodeDefaults = true
        }.encodeToString(config)
        configFile.writeText(rawText)
    }

    private fun loadConfig(): ClientModConfig {
        val rawText = configFile.readText()
        // None of the settings fields has a default value, so a file missing any key fails to
        // decode and gets rewritten by the init block.
        return Json5.decodeFromString<ClientModConfig>(rawText)
    }


}
