/*
 * Stateless extension helpers that convert net.minecraft coordinate types to and from Vector3i,
 * Vector3d and Box3i, add component-wise class_2382 arithmetic, and derive keys and short strings.
 * Operators return new values, and identifier(biomes) goes through key(biomes), so both throw on a
 * lookup miss.
 */
package ru.solrovio.misc

import net.minecraft.class_1923
import net.minecraft.class_1959
import net.minecraft.class_2248
import net.minecraft.class_2338
import net.minecraft.class_2378
import net.minecraft.class_2382
import net.minecraft.class_2960
import net.minecraft.class_5321
import net.minecraft.class_7923
import ru.solrovio.ore_veins.WorldConst
import ru.fenrador.math.axis_aligned.int32.Box3i
import ru.fenrador.math.vector.float64.Vector3d
import ru.fenrador.math.vector.int32.Vector3i
import kotlin.math.sqrt

fun class_2960.toShortString(): String {
    // When method_12836() is "minecraft", the string shortens to "::" plus method_12832(), and
    // anything else keeps its full toString().
    return if (this.method_12836() == "minecraft") {
        "::${method_12832()}"
    } else {
        toString()
    }
}

fun class_2248.identifier(): class_2960 = class_7923.field_41175.method_10221(this)

fun class_1959.key(biomes: class_2378<class_1959>): class_5321<class_1959> {

    val biomeOptional = biomes.method_29113(this)
    // An empty Optional raises an Error instead of returning null.
    if (biomeOptional.isEmpty) {
        throw Error("Invalid item: $this")
    } else {
        return biomeOptional.get()
    }
}

fun class_1959.identifier(biomes: class_2378<class_1959>): class_2960 = key(biomes).method_29177()


fun class_2382.toVector3d() = Vector3d(method_10263().toDouble(), method_10264().toDouble(), method_10260().toDouble())

operator fun class_2382.times(value: Int) = class_2382(method_10263() * value, method_10264() * value, method_10260() * value)
operator fun class_2382.plus(value: Int) = class_2382(method_10263() + value, method_10264() + value, method_10260() + value)
operator fun class_2382.plus(value: class_2382) = class_2382(method_10263() + value.method_10263(), method_10264() + value.method_10264(), method_10260() + value.method_10260())
operator fun class_2382.minus(value: class_2382) = class_2382(method_10263() - value.method_10263(), method_10264() - value.method_10264(), method_10260() - value.method_10260())
/**
 * Truncates toward zero per component, so (-3, 5, 7) / 2 gives (-1, 2, 3).
 */
operator fun class_2382.div(value: Int) = class_2382(method_10263() / value, method_10264() / value, method_10260() / value)

fun class_2382.length(): Double = sqrt((method_10263() * method_10263() + method_10264() * method_10264() + method_10260() * method_10260()).toDouble())

fun class_2338.toVector3i() = Vector3i(this.method_10263(), this.method_10264(), this.method_10260())

fun Vector3i.toBlockPos() = class_2338(this.x, this.y, this.z)


val class_1923.chunkBounds : Box3i get() {
    // field_9181 = 2 spans 2 * CHUNK_SIZE through 3 * CHUNK_SIZE - 1 in X, and field_9180 does the
    // same in Z. Y covers the whole Int range.
    val lowerChunkBlock = Vector3i(this.field_9181 * WorldConst.CHUNK_SIZE, Int.MIN_VALUE, this.field_9180 * WorldConst.CHUNK_SIZE)
    val upperChunkBlock = Vector3i((this.field_9181 + 1) * WorldConst.CHUNK_SIZE - 1, Int.MAX_VALUE, (this.field_9180 + 1) * WorldConst.CHUNK_SIZE - 1)
    return Box3i(lowerChunkBlock, upperChunkBlock)
}
