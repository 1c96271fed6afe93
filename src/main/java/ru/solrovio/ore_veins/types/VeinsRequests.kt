/*
 * Wraps all vein placement requests in one value.
 */
package ru.solrovio.ore_veins.types

data class VeinsRequests(
    val placeRequests: List<VeinPlaceRequest>
)
