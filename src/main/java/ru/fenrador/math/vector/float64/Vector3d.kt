/*
 * A plain triple of doubles with no arithmetic of its own.
 */
package ru.fenrador.math.vector.float64

data class Vector3d(val x: Double, val y: Double, val z: Double)
