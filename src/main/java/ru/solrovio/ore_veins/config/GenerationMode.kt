/*
 * Choices for what ore generation produces, selected in ConfigDebugData.
 */
package ru.solrovio.ore_veins.config

enum class GenerationMode {
    NOTHING, TEST, DEFAULT
}
