/*
 * Holds the client debug settings read from a JSON5 file: a debug switch and two lists of block id
 * strings, each written out with its serial comment.
 */
package ru.fenrador

import io.github.xn32.json5k.SerialComment
import kotlinx.serialization.Serializable
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
@Serializable
data class ClientModConfig(
    @SerialComment("Can switch debug (on/off)")
    val debug:Boolean,
    @SerialComment("Hide blocks for debug purpose")
    val hideBlockList:List<String>,
    @SerialComment("Luminance blocks for debug purpose")
    val luminanceBlockList:List<String>,
)
