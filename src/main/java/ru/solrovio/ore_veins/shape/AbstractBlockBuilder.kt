/*
 * Abstract base for BlockBuilder that adds a fixed maxNoiseOffset of 16.
 */
package ru.solrovio.ore_veins.shape

abstract class AbstractBlockBuilder: BlockBuilder {
    val maxNoiseOffset = 16
}
