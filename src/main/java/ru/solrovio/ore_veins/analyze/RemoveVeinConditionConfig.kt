/*
 * Holds resolved ores for a removal condition and whether removal is strict.
 */
package ru.solrovio.ore_veins.analyze

import net.minecraft.class_2248

data class RemoveVeinConditionConfig(
    val deprecatedOre: List<class_2248>,
    val strictly: Boolean
): VeinConditionConfig
