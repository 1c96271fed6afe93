/*
 * String-keyed form of a chance and an input-to-output name mapping.
 */
package ru.solrovio.ore_veins.types

data class VeinFractionRequest(
    val chance: Double,
    val inputToOutput:  Map<String, String>,
)
