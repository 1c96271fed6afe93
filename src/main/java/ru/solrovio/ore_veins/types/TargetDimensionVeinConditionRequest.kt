/*
 * Vein condition request holding the dimension identifiers a vein may use.
 */
package ru.solrovio.ore_veins.types

class TargetDimensionVeinConditionRequest(
    val allowedDimensions: List<String>
) : VeinConditionRequest
