/*
 * Carries a requested vein placement; unlike VeinPlaceConfig, it also holds conditions and uses
 * fraction requests.
 */
package ru.solrovio.ore_veins.types

import ru.solrovio.misc.random.IntProvider
import ru.solrovio.ore_veins.shape.BlockBuilder

data class VeinPlaceRequest(
    val rating: Double,
    val conditions: List<VeinConditionRequest>,
    val fractions: List<VeinFractionRequest>,
    val shape: BlockBuilder,
    val verticalPosition: IntProvider
)
