/*
 * Decides for each cell whether to place a block, from its normalized radial distance, where 1 is
 * the edge.
 */
package ru.solrovio.ore_veins.shape

import java.util.Random

import kotlin.math.sqrt

enum class RadialDensityDistribution {
    CONST,
    LINEAR,
    QUADRATIC,
    SQUARE,
    CONTOUR,
    ;

    /**
     * At 0.5, LINEAR places with probability 0.5, SQUARE with 0.75 and QUADRATIC with about 0.29.
     * CONST and CONTOUR draw no random numbers.
     */
    fun canPlace(random: Random, relativeRange: Float): Boolean {
        return when (this) {
            CONTOUR -> 0.9f <= relativeRange && relativeRange <= 1
            CONST -> relativeRange <= 1
            LINEAR -> relativeRange <= random.nextFloat()
            SQUARE -> relativeRange <= sqrt(random.nextFloat())
            QUADRATIC -> {
                val factor = random.nextFloat()
                relativeRange <= factor * factor
            }
        }
    }
}
