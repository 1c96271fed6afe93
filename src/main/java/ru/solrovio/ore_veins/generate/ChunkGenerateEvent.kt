/*
 * Carries chunk-generation values to vein generators; ConstVeinGenerator reads only region and
 * origin.
 */
package ru.solrovio.ore_veins.generate

import net.minecraft.class_1923
import net.minecraft.class_5138
import net.minecraft.class_5281

class ChunkGenerateEvent(
    val structureAccessor: class_5138,
    val region: class_5281,
    val populationSeed: Long,
    val origin: class_1923,
)
