/*
 * Decides, from two config flags, whether a class_2248 value counts as transparent by matching it
 * against fixed class_2246 fields.
 */
package ru.fenrador

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2246
import net.minecraft.class_2248

@Environment(EnvType.CLIENT)
object BlockHideFilter {
    /**
     * Both flags are copied once, when this object is first initialized, so later config changes
     * are not seen.
     */
    val debugHideGround = ClientModConfigProvider.config.debugHideGround
    val debugHideWater = ClientModConfigProvider.config.debugHideWater

    fun isTransparentBlock(block: class_2248?): Boolean {
        // The ground flag wins, so with both flags set the water check never runs.
        if (debugHideGround) {
            return block == class_2246.field_10340 || block == class_2246.field_28888
                    || block == class_2246.field_10566
                    || block == class_2246.field_10479 || block == class_2246.field_10219
                    || block == class_2246.field_10255 || block == class_2246.field_10115
                    || block == class_2246.field_10474 || block == class_2246.field_10508
        } else if (debugHideWater) {
            return block == class_2246.field_10382
        }
        return false
    }
}
