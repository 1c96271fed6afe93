/*
 * Merged result of one place's conditions, as produced by buildFilter.
 */
package ru.solrovio.ore_veins.analyze

import net.minecraft.class_2248

class VeinConditionFilter(
    val replacedOre: List<class_2248>,
    val replaceIsStrictly: Boolean,
    val allowedDimensions: List<String>?
)
