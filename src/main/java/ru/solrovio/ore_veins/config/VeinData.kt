/*
 * Serializable settings record for one vein; strictly defaults to true, and the brimstone and blue
 * ore strings default to null.
 */
package ru.solrovio.ore_veins.config

import kotlinx.serialization.Serializable

@Serializable
data class VeinData(
    val frequency: Double,
    val density: Double,
    val type: VeinType,
    val baseOre: String?,
    val strictly: Boolean = true,
    val brimstoneOre: String? = null,
    val blueOre: String? = null,
)
