/*
 * Pairs a class_5321 key typed by class_6796 with its PlacedInfo value in an immutable data class.
 */
package ru.solrovio.ore_veins.analyze

import net.minecraft.class_5321
import net.minecraft.class_6796

data class PlacedEntry(
    val key: class_5321<class_6796>,
    val value: PlacedInfo,
)
