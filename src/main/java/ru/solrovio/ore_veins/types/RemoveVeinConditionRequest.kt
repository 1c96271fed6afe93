/*
 * Vein condition request carrying ore names and a strictly flag.
 */
package ru.solrovio.ore_veins.types

class RemoveVeinConditionRequest(
    val deprecatedOres: List<String>,
    val strictly: Boolean
) : VeinConditionRequest
