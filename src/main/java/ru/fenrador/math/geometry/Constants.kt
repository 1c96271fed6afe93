/*
 * Float copies of π and 2π, rounded from Kotlin's Double PI.
 */
package ru.fenrador.math.geometry

import kotlin.math.PI

const val FPI = PI.toFloat()
const val FPI2 = (2 * PI).toFloat()
