/*
 * Turns parsed vein requests into resolved place configs, each paired with a filter merged from
 * that place's conditions. calculate drives the flow: convertPlace resolves each fraction's name
 * pairs through getBlockOrNull, convertCondition resolves each condition, and buildFilter folds
 * the resulting set into one VeinConditionFilter. Names that don't resolve are skipped, and a
 * place or condition with nothing left returns null, so calculate drops that place.
 */
package ru.solrovio.ore_veins.analyze

import net.minecraft.class_2248
import net.minecraft.class_2960
import net.minecraft.class_7922
import ru.solrovio.misc.identifier
import ru.solrovio.ore_veins.types.RemoveVeinConditionRequest
import ru.solrovio.ore_veins.types.TargetDimensionVeinConditionRequest
import ru.solrovio.ore_veins.types.VeinConditionRequest
import ru.solrovio.ore_veins.types.VeinFractionConfig
import ru.solrovio.ore_veins.types.VeinFractionRequest
import ru.solrovio.ore_veins.types.VeinPlaceConfig
import ru.solrovio.ore_veins.types.VeinPlaceRequest
import ru.solrovio.ore_veins.types.VeinsRequests

object VeinConfigFactory {

    fun calculate(
        blocks: class_7922<class_2248>,
        requests: VeinsRequests
    ): Map<VeinPlaceConfig, VeinConditionFilter> = requests.placeRequests
        .mapNotNull { request ->
            val converted = convertPlace(blocks, request) ?: return@mapNotNull null
            // A place is dropped entirely if any of its conditions cannot be converted
            val conditions = request.conditions.map { convertCondition(blocks, it) ?: return@mapNotNull null }.toSet()
            // If two converted places are equal as keys, toMap keeps the later one's filter.
            converted to buildFilter(conditions)
        }
        .toMap()

    private fun buildFilter(
        conditions: Set<VeinConditionConfig>
    ): VeinConditionFilter {
        // toSet keeps request order, so when several conditions share a kind, only the first one
        // listed counts.
        val removeCond = conditions.filterIsInstance<RemoveVeinConditionConfig>().firstOrNull()
        val targetDim = conditions.filterIsInstance<TargetDimensionVeinConditionConfig>().firstOrNull()

        val deprecated = removeCond?.deprecatedOre ?: emptyList()
        // Without a removal condition, the filter gets no ores and is non-strict.
        val strictly = removeCond?.strictly ?: false
        // Stays null, not empty, when no dimension condition was given.
        val allowedDimensions = targetDim?.allowedDimensions

        return VeinConditionFilter(
            replacedOre = deprecated,
            replaceIsStrictly = strictly,
            allowedDimensions = allowedDimensions
        )
    }

    private fun convertCondition(
        blocks: class_7922<class_2248>,
        request: VeinConditionRequest
    ): VeinConditionConfig? {
        return when (request) {
            is RemoveVeinConditionRequest -> {
                // Unresolvable names are skipped, so ["a", "b"] with only "b" known gives [b]. If
                // none resolve, the condition is null and calculate drops the whole place.
                val converted = request.deprecatedOres.mapNotNull { getBlockOrNull(blocks, it) }
                if (converted.isEmpty()) return null
                RemoveVeinConditionConfig(converted, request.strictly)
            }
            is TargetDimensionVeinConditionRequest -> {
                // map { it } copies the names into a new list.
                TargetDimensionVeinConditionConfig(request.allowedDimensions.map { it })
            }
            else -> null
        }
    }

    private fun convertPlace(
        blocks: class_7922<class_2248>,
        placeRequest: VeinPlaceRequest
    ): VeinPlaceConfig? {
        val fractions = placeRequest.fractions.map { convertFraction(blocks, it) }
        // True only when no fraction reports being non-empty, which includes having no fractions
        // at all. Otherwise, empty fractions are kept alongside the others.
        val isEmpty = fractions.firstOrNull { !it.isEmpty() } == null
        if (isEmpty) return null
        return VeinPlaceConfig(
            placeRequest.rating,
            fractions,
            placeRequest.shape,
            placeRequest.verticalPosition
        )
    }

    private fun convertFraction(
        blocks: class_7922<class_2248>,
        fractionRequest: VeinFractionRequest
    ): VeinFractionConfig {
        // A pair is dropped if either name fails to resolve. With a repeated input, toMap keeps
        // the last output.
        val inputToOutput = fractionRequest.inputToOutput
            .mapNotNull { (input, output) ->
                val inputBlock = getBlockOrNull(blocks, input) ?: return@mapNotNull null
                val outputBlock = getBlockOrNull(blocks, output) ?: return@mapNotNull null
                inputBlock to outputBlock
            }
            .toMap()
        return VeinFractionConfig(
            fractionRequest.chance,
            inputToOutput
        )
    }

    internal fun getBlockOrNull(
        blocks: class_7922<class_2248>,
        name: String
    ): class_2248? {
        val block = blocks.method_10223(class_2960.method_12829(name))
        // A result whose identifier equals the registry's method_10137() value is treated as
        // missing and becomes null.
        return if (block.identifier() == blocks.method_10137()) null else block
    }
}
