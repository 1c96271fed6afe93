/*
 * Finds the vertical span in which a placed feature can generate. It reads the height provider of
 * the feature's first class_6795 placement modifier and evaluates that provider's offsets against
 * a SimpleHeightContext, giving an IntRange or null.
 */
package ru.solrovio.misc

import net.minecraft.class_6120
import net.minecraft.class_6121
import net.minecraft.class_6124
import net.minecraft.class_6342
import net.minecraft.class_6343
import net.minecraft.class_6795
import net.minecraft.class_6796

object PlacementHelper {
    /**
     * Only the first class_6795 modifier counts, because every branch below returns or throws. For
     * two-offset providers the result is min..max. If min resolves above max the range is empty:
     * offsets of 20 and 10 give 20..10, which holds no values.
     */
    fun getHeightRange(context: SimpleHeightContext, placedFeature: class_6796): IntRange? {
        val placementModifiers = placedFeature.comp_335()
        for (modifier in placementModifiers) {
            if (modifier is class_6795) {
                val heightProvider = modifier.field_35726

                if (heightProvider is class_6121) {
                    val offset = heightProvider.method_35385()
                    val y = offset.getY(context)
                    // A class_6121 provider holds a single offset, so the span is one height: an
                    // offset resolving to 40 gives 40..40.
                    return y..y
                }
                if (heightProvider is class_6342) {
                    val min = heightProvider.field_33524.getY(context)
                    val max = heightProvider.field_33525.getY(context)
                    return min..max
                }
                if (heightProvider is class_6124) {
                    val min = heightProvider.field_31546.getY(context)
                    val max = heightProvider.field_31547.getY(context)
                    return min..max
                }
                if (heightProvider is class_6120) {
                    val min = heightProvider.field_31533.getY(context)
                    val max = heightProvider.field_31534.getY(context)
                    return min..max
                }
                if (heightProvider is class_6343) {
                    val min = heightProvider.field_33529.getY(context)
                    val max = heightProvider.field_33530.getY(context)
                    return min..max
                }


                // Any other provider type stops with an Error rather than being skipped, so later
                // modifiers are never consulted.
                throw Error("Unsupported height provider: $heightProvider")
            }
        }
        // Reached when no modifier is a class_6795, which includes an empty modifier list.
        return null
    }
}
