/*
 * Builds the default summary data from two lists: a general vein list and a nether vein list. Each
 * entry is a VeinData with two numeric values, a vein type and block ids, and some entries also
 * carry a boolean flag. The two lists are passed to SummaryData in that order.
 */
package ru.solrovio.ore_veins

import ru.solrovio.ore_veins.config.SummaryData
import ru.solrovio.ore_veins.config.VeinData
import ru.solrovio.ore_veins.config.VeinType

fun defaultSummaryData(): SummaryData {
    // MINERAL stone entries all share 0.6 and 8.0. RICH_POTATO ore entries lower their first value
    // down the list, for example from 1.0 for coal to 0.3 for lapis. The boolean is true for
    // minecraft and create ids and false for blockus and modern_industrialization ids. The
    // KIMBERLITE entries leave out the boolean, so VeinData's default applies. minecraft:coal_ore
    // appears twice, once as RICH_POTATO and once as KIMBERLITE, so a block id is not unique
    // across entries.
    val veins = listOf(
        VeinData(0.6, 8.0, VeinType.MINERAL, "minecraft:andesite", true),
        VeinData(0.6, 8.0, VeinType.MINERAL, "minecraft:diorite", true),
        VeinData(0.6, 8.0, VeinType.MINERAL, "minecraft:granite", true),
        VeinData(0.6, 8.0, VeinType.MINERAL, "minecraft:calcite", true),

        VeinData(0.6, 8.0, VeinType.MINERAL, "blockus:bluestone", false),
        VeinData(0.6, 8.0, VeinType.MINERAL, "blockus:limestone", false),
        VeinData(0.6, 8.0, VeinType.MINERAL, "blockus:marble", false),
        VeinData(0.6, 8.0, VeinType.MINERAL, "blockus:viridite", false),

        VeinData(0.6, 8.0, VeinType.MINERAL, "create:crimsite", true),
        VeinData(0.6, 8.0, VeinType.MINERAL, "create:asurine", true),
        VeinData(0.6, 8.0, VeinType.MINERAL, "create:veridium", true),
        VeinData(0.6, 8.0, VeinType.MINERAL, "create:scoria", true),
        VeinData(0.6, 8.0, VeinType.MINERAL, "create:limestone", true),

        VeinData(1.0, 0.32, VeinType.RICH_POTATO, "minecraft:coal_ore", true),
        VeinData(0.8, 0.28, VeinType.RICH_POTATO, "minecraft:copper_ore", true),
        VeinData(0.7, 0.24, VeinType.RICH_POTATO, "minecraft:iron_ore", true),
        VeinData(0.6, 0.2, VeinType.RICH_POTATO, "create:zinc_ore", true),
        VeinData(0.5, 0.1, VeinType.RICH_POTATO, "minecraft:gold_ore", true),
        VeinData(0.4, 0.1, VeinType.RICH_POTATO, "minecraft:redstone_ore", true),
        VeinData(0.3, 0.1, VeinType.RICH_POTATO, "minecraft:lapis_ore", true),

        VeinData(1.0, 0.30, VeinType.RICH_POTATO, "modern_industrialization:lignite_coal_ore", false),
        VeinData(0.8, 0.20, VeinType.RICH_POTATO, "modern_industrialization:bauxite_ore", false),
        VeinData(0.7, 0.30, VeinType.RICH_POTATO, "modern_industrialization:tin_ore", false),
        VeinData(0.6, 0.30, VeinType.RICH_POTATO, "modern_industrialization:antimony_ore", false),
        VeinData(0.5, 0.20, VeinType.RICH_POTATO, "modern_industrialization:nickel_ore", false),
        VeinData(0.4, 0.80, VeinType.RICH_POTATO, "modern_industrialization:salt_ore", false),
        VeinData(0.4, 0.20, VeinType.RICH_POTATO, "modern_industrialization:lead_ore", false),
        VeinData(0.3, 0.10, VeinType.RICH_POTATO, "modern_industrialization:uranium_ore", false),
        VeinData(0.2, 0.08, VeinType.RICH_POTATO, "modern_industrialization:tungsten_ore", false),
        VeinData(0.1, 0.06, VeinType.RICH_POTATO, "modern_industrialization:mozanite_ore", false),
        VeinData(0.1, 0.04, VeinType.RICH_POTATO, "modern_industrialization:iridium_ore", false),

        VeinData(0.03, 0.05, VeinType.KIMBERLITE, "minecraft:diamond_ore"),
        VeinData(0.06, 0.10, VeinType.KIMBERLITE, "minecraft:coal_ore"),
    )
    // Nether entries use RICH and pass two more block ids after the boolean, and any of the id
    // slots may be null. For example, the pendorite entry has nulls in both extra slots, and the
    // last entry has a null first id with only byg:anthracite_ore in the next slot.
    val netherVeins = listOf(
        VeinData(0.8, 0.20, VeinType.RICH, "minecraft:nether_quartz_ore", false, "byg:brimstone_nether_quartz_ore", "byg:blue_nether_quartz_ore"),
        VeinData(0.6, 0.30, VeinType.RICH, "minecraft:nether_gold_ore", false, "byg:brimstone_nether_gold_ore", "byg:blue_nether_gold_ore"),
        VeinData(0.4, 0.40, VeinType.RICH, "byg:pendorite_ore", false, null, null),
        VeinData(0.3, 0.40, VeinType.RICH, null, false, "byg:anthracite_ore", null),
    )
    // The general list goes first and the nether list second, matching the order SummaryData takes
    // them in.
    return SummaryData(veins, netherVeins)
}
