/*
 * Groups two class_6796 values and two class_2248 values into one immutable record.
 */
package ru.solrovio.ore_veins.analyze

import net.minecraft.class_2248
import net.minecraft.class_6796

/**
 * As a data class, its equals, hashCode, toString and copy use all four properties.
 */
data class PlacedInfo(val rootPlaced: class_6796,
                      val currentPlaced: class_6796,
                      val inputBlock: class_2248,
                      val outputBlock: class_2248)
