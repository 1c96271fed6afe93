/*
 * Sealed type that groups the resolved condition kinds the factory builds.
 */
package ru.solrovio.ore_veins.analyze

sealed interface VeinConditionConfig
