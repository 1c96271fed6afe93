/*
 * Lists the dimensions a biome can be assigned to, each pairing a name string with a registry key
 * for its dimension options.
 */
package ru.solrovio.ore_veins.generate

import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_5363
import net.minecraft.class_7924

/**
 * Entry order matters, as DimensionExtractor returns the first entry that matches.
 */
enum class DimensionInfo(
    val dimensionName: String,
    val dimensionOptions: class_5321<class_5363>,
) {
    OVERWORLD("minecraft:overworld", class_5363.field_25412),
    NETHER("minecraft:nether", class_5363.field_25413),
    END("minecraft:theend", class_5363.field_25414),
    TWILIGHT_FOREST("twilightforest:IDONTKNOW", class_5321.method_29179(class_7924.field_41224, class_2960.method_12829("twilightforest:IDONTKNOW"))),
    VOID("minecraft:void", class_5321.method_29179(class_7924.field_41224, class_2960.method_12829(""))),
}
