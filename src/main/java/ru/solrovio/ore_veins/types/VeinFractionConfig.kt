/*
 * Holds a chance and a block-to-block replacement map, with a text form and a test for emptiness.
 */
package ru.solrovio.ore_veins.types

import net.minecraft.class_2248

data class VeinFractionConfig(
    val chance: Double,
    val inputToOutput:  Map<class_2248, class_2248>,
) {
    override fun toString(): String {
        return "OrePlaceCommand(map=${inputToOutput})"
    }

    /**
     * Only the map is checked; the chance plays no part.
     */
    fun isEmpty(): Boolean {
        return inputToOutput.isEmpty()
    }
}
