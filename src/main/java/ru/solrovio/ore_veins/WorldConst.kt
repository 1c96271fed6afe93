/*
 * Holds world size constants; the maximum vein diameter is 8 chunks, so 128 blocks.
 */
package ru.solrovio.ore_veins

object WorldConst {
    val CHUNK_SIZE = 16
    val MAX_VEIN_DIAMETER = 8 * CHUNK_SIZE
}
