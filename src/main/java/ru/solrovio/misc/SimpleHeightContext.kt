/*
 * Pairs a minimum Y value with a height, both plain ints.
 */
package ru.solrovio.misc

class SimpleHeightContext(val minY:Int, val height:Int)
