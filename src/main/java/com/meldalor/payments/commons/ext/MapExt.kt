package com.meldalor.payments.commons.ext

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
