/*
 * An integer 2D vector that converts to Vector2f component by component.
 */
package ru.fenrador.math.vector.int32

import ru.fenrador.math.vector.float32.Vector2f

data class Vector2i(val x: Int, val y: Int) {
    fun toVector2f() = Vector2f(x.toFloat(), y.toFloat())
}
