package ru.solrovio.ore_veins

import java.io.File
import java.nio.file.Files
import org.junit.jupiter.api.Assertions.assertEquals

/**
 * One start of the stand-in game in its own process and folder, as the README's start command runs
 * it: a Mixin transformer exists once per process and the mod reads its config once per process.
 */
class GameRun(val dir: File, val output: String) {
    fun file(path: String) = File(dir, path)

    /** The block totals the game printed for a dimension, e.g. "minecraft:overworld". */
    fun counts(dimension: String): Map<String, Int> = output.lines()
        .dropWhile { !it.startsWith("Dimension $dimension ") }.drop(1)
        .takeWhile { it.startsWith("  ") }
        .associate { line -> line.trim().split(" ").let { it[0] to it[1].toInt() } }

    fun count(dimension: String, block: String) = counts(dimension)[block] ?: 0

    companion object {
        fun start(config: String? = null, client: Boolean = false, clientConfig: String? = null): GameRun {
            val dir = Files.createTempDirectory("ore-veins").toFile()
            config?.let { File(dir, "config/ore_veins.json5").apply { parentFile.mkdirs() }.writeText(it) }
            clientConfig?.let { File(dir, "config/ore_veins_client.json5").apply { parentFile.mkdirs() }.writeText(it) }
            val classPath = System.getProperty("surefire.test.class.path") ?: System.getProperty("java.class.path")
            val java = File(System.getProperty("java.home"), "bin/java").path
            val command = listOf(java, "-cp", classPath, "standin.loader.Launcher") + if (client) listOf("client") else listOf()
            val process = ProcessBuilder(command).directory(dir).redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader().readText()
            assertEquals(0, process.waitFor(), output)
            return GameRun(dir, output)
        }

        val default by lazy { start() }
    }
}
