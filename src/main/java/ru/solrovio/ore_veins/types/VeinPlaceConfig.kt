/*
 * Holds one vein's placement settings and chooses a fraction through randomItem, using each
 * fraction's chance from fractionChanceMap as its entry.
 */
package ru.solrovio.ore_veins.types

import java.util.Random

import net.minecraft.class_2248

import ru.solrovio.misc.randomItem
import ru.solrovio.misc.random.IntProvider
import ru.solrovio.ore_veins.shape.BlockBuilder

data class VeinPlaceConfig(
    val rating: Double,
    val fractions: List<VeinFractionConfig>,
    val shape: BlockBuilder,
    val verticalPosition: IntProvider
) {
    val fractionChanceMap = fractions.associateWith(VeinFractionConfig::chance)

    fun getOutput(input: class_2248, random: Random): class_2248? {
        // Returns null when no fraction is chosen or the chosen fraction has no output for input;
        // no other fraction is tried.
        return randomItem(random, this.fractionChanceMap)?.let { it.inputToOutput[input] }
    }

    fun getFirstOutput(random: Random): class_2248? {
        // Returns the chosen fraction's first mapped output, or null when its map is empty.
        return randomItem(random, this.fractionChanceMap)?.let { it.inputToOutput.values.firstOrNull() }
    }
}
