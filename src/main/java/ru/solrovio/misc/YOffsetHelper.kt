/*
 * Maps a class_5843 to a Y by subtype: counted up from minY, counted down from the top row minY +
 * height - 1, or used as is.
 */
package ru.solrovio.misc

import net.minecraft.class_5843

fun class_5843.getY(context: SimpleHeightContext): Int {
    return when (this) {
        is class_5843.class_5844 -> context.minY + this.comp_507()
        is class_5843.class_5846 -> context.height - 1 + context.minY - this.comp_509()
        is class_5843.class_5845 -> this.comp_508()
        else -> throw Error("Invalid YOffset: $this")
    }
}
