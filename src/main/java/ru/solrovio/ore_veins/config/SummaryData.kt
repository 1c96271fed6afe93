/*
 * Holds the overworld and nether vein rule lists that kotlinx.serialization maps to a JSON5
 * config, where each SerialComment is written as a comment above its key.
 */
package ru.solrovio.ore_veins.config

import io.github.xn32.json5k.SerialComment
import kotlinx.serialization.Serializable

/**
 * Both lists have no default values, so decoding a config that lacks either key fails instead of
 * yielding an empty list.
 */
@Serializable
data class SummaryData(
    @SerialComment(
        """
OVERWORLD dimension rules
		
Support types:
	MINERAL -- A flat disc composed primarily of the ore being sought.
	RICH -- A spheroid containing about a third of the ore. The rest is gravel and tuff
	RICH_POTATO -- Naturally deformed spheroid with organic-looking lumps and indentations, creating isolated ore pockets within the formation
	KIMBERLITE -- A vertical column of basalt obsidian, the secret ingredient, and the sought-for ore
		
	""""
    )
    val overworld: List<VeinData>,
    @SerialComment(
        """
		NETHER dimension rules.
		
		Now support only "RICH" type.
		Other rules ignored.
"""
    )
    val nether: List<VeinData>
)
