/*
 * Picks items with a chance proportional to onWeight by searching running weight totals that are
 * built once at construction.
 */
package ru.solrovio.misc.random

import java.util.Random

class RandomSelector<T : Any>(
    val source: List<T>,
    val onWeight: (T) -> Double
) {
    private val weightMap: List<Double>
    private val weightMax: Double

    init {
        if (source.isEmpty()) {
            throw Error("Empty list not supported")
        }

        var weightAccumulator = 0.0

        weightMap = source.map {
            val weight = onWeight.invoke(it)

            weightAccumulator += weight
            return@map weightAccumulator
        }

        weightMax = weightAccumulator
    }

    fun next(random: Random): T {
        // A single item is returned without drawing a random number.
        if (source.size == 1) {
            return source[0]
        }

        val marker = random.nextDouble(weightMax)

        for (pair in weightMap.withIndex()) {
            // Weights 1 and 3 give totals 1 and 4; a marker of 2.5 first falls below 4, which
            // picks the second item.
            if (pair.value > marker) {
                return source[pair.index]
            }
        }

        throw Error("Invalid algorithm")
    }
}
