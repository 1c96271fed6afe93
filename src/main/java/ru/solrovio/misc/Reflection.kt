/*
 * Reads field values by reflection as a reified type. The name-based overload tries the declared
 * field first, then scans public fields.
 */
package ru.solrovio.misc

import java.lang.reflect.Field

object Reflection {
    internal inline fun <reified Custom> readField(holder: Any, fieldName: String): Custom? {
        val clazz = holder.javaClass
        // getDeclaredField sits outside the try, so an unknown name throws instead of reaching the
        // fallback.
        val field = clazz.getDeclaredField(fieldName)
        try {
            return readField<Custom>(holder, field)
        } catch (ex: Throwable) {
            //no op
        }

        for (field in clazz.fields) {
            try {
                return readField<Custom>(holder, field)
            } catch (ex: Throwable) {
                //no op
            }
        }
        return null
    }

    internal inline fun <reified Custom> readField(holder: Any, field: Field): Custom? {
        val value: Any?
        if (field.canAccess(holder)) {
            value = field.get(holder)
        } else {
            field.setAccessible(true)
            value = field.get(holder)
            field.setAccessible(false)
        }
        // A null value passes. A value of another type throws, so the name-based loop moves on to
        // the next public field, whatever its name.
        if (value != null && value !is Custom) {
            throw Exception("Incorrect format")
        }
        return value as Custom?
    }
}
