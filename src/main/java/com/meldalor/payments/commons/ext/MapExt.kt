package com.meldalor.payments.commons.ext

/**
 * Joins the values of the comma-separated, trimmed keys in [pattern]: a missing value as "null",
 * a whole number without its ".0" (Gson reads JSON numbers as Double). For example, "name, city"
 * gives "A, B" for display and "A,B" otherwise.
 */
fun Map<String, Any>.composeValuesString(pattern: String, isDisplayedToUser: Boolean): String =
    pattern.split(",").map { key ->
        get(key.trim()).let { if (it is Double && it % 1.0 == 0.0) it.toLong() else it }?.toString()
    }.joinToString(if (isDisplayedToUser) ", " else ",")

/**
 * Collects the receiver's declared fields into a map keyed by field name.
 */
fun Any.toMap(): Map<String, Any> {
    val result = hashMapOf<String, Any>()

    // Only fields declared on the receiver's own class are read; inherited fields are not
    // included.
    javaClass.declaredFields.forEach {
        try {
            it.isAccessible = true
            result[it.name] = it.get(this)
        } catch (e: IllegalAccessException) {
        }
    }

    return result
}
