/*
 * Builds condition lists of two requests: a removal request for the given ores, then a request
 * limiting the vein to one dimension. The public methods differ only in the fixed dimension
 * identifier.
 */
package ru.solrovio.ore_veins.types

object VeinConditionBuilder {
    /**
     * The order is fixed, with removal first and the dimension request second. The arguments are
     * passed through unchecked.
     */
    private fun createCustom(deprecatedOre: List<String>, strictly: Boolean, allowedDimensions: List<String>): List<VeinConditionRequest> {
        return listOf(
            RemoveVeinConditionRequest(deprecatedOre, strictly = strictly),
            TargetDimensionVeinConditionRequest(allowedDimensions)
        )
    }

    /**
     * Limits the vein to the overworld; the strictly flag passes through unchanged.
     */
    fun createOverworld(deprecatedOre: List<String>, strictly: Boolean): List<VeinConditionRequest> {
        return createCustom(deprecatedOre, strictly, allowedDimensions = listOf("minecraft:overworld"))
    }

    fun createNether(deprecatedOre: List<String>, strictly: Boolean): List<VeinConditionRequest> {
        return createCustom(deprecatedOre, strictly, allowedDimensions = listOf("minecraft:nether"))
    }
}
