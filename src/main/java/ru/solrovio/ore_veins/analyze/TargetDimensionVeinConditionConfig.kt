/*
 * Holds the allowed dimension names for a dimension condition.
 */
package ru.solrovio.ore_veins.analyze

data class TargetDimensionVeinConditionConfig(
    val allowedDimensions: List<String>
): VeinConditionConfig
