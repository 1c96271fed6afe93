/*
 * Pairs a Double named chance with a DoubleRange and holds data only.
 */
package ru.solrovio.misc

class DoubleSource(val chance: Double, val range: DoubleRange) {
}
