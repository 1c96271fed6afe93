/*
 * Pairs a Double named chance with an IntRange and has no behavior of its own.
 */
package ru.solrovio.misc

class IntSource(val chance: Double, val range: IntRange) {
}
