package ru.solrovio.misc

import kotlin.ranges.IntRange

/**
 * Pairs a chance with an IntRange, which includes both ends.
 */
class IntSource(val chance: Double, val range: IntRange) {
}
