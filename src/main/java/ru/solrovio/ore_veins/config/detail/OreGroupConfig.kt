/*
 * Assigns a block to an ore group by checking whether its identifier text contains any entry of a
 * fixed list, and falls back to the full identifier text when none matches. getGroupOrBlockName
 * takes a block; getOreGroupName takes a raw name and returns null when nothing matches.
 */
package ru.solrovio.ore_veins.config.detail

import net.minecraft.class_2248
import ru.solrovio.misc.identifier

object OreGroupConfig {
    /**
     * setOf keeps insertion order, so if several entries are substrings of one name, the earlier
     * entry wins.
     */
    val BASE_ORE_GROUPS = setOf(
        "gold_ore",
        "quartz_ore",
        "tuff",
        "andesite",
        "diorite",
        "granite",
        "bluestone",
        "limestone",
        "marble",
        "viridite",
        "coal_ore",
        "copper_ore",
        "bauxite_ore",
        "iron_ore",
        "galena_ore",
        "tin_ore",
        "zinc_ore",
        "antimony_ore",
        "nikolite_ore",
        "nickel_ore",
        "silver_ore",
        "lead_ore",
        "redstone_ore",
        "uranium_ore",
        "sapphire_ore",
        "ruby_ore",
        "lapis_ore",
        "diamond_ore",
        "tungsten_ore",
        "mozanite_ore",
        "iridium_ore",
        "emerald_ore",
    )

    fun getGroupOrBlockName(block: class_2248): String {
        val blockName = block.identifier().toString()

        return getOreGroupName(blockName)
            ?: blockName
    }

    fun getOreGroupName(blockName: String): String? {
        // Matches by substring, not equality, so a name such as "deepslate_iron_ore" yields
        // "iron_ore", while an empty name yields null.
        return BASE_ORE_GROUPS.firstOrNull { blockName.contains(it) }
    }
}
