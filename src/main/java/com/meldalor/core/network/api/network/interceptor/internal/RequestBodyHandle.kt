package com.meldalor.core.network.api.network.interceptor.internal

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.math.BigDecimal

/**
 * Parses a JSON object body into a key-ordered map that can be edited and serialized again.
 */
internal class RequestBodyHandle constructor(rawJson: String) {

    private val gson = Gson()
    
    // Gson deserializes any JSON number into Double, so an "integer acceptance" is performed
    // while the JSON is parsed: a fractionless Double is turned back into an Int/Long.
    
    private val jsonMap =
        gson.fromJson<LinkedHashMap<String, Any?>>(
            rawJson,
            object : TypeToken<LinkedHashMap<String, Any?>>() {}.type
        ).also { visit(it) }

    fun getJsonMap(): LinkedHashMap<String, Any?> = jsonMap

    fun toJson(): String = gson.toJson(jsonMap)

    fun putUnlessNull(key: String, value: Any?) {
        if (value != null) {
            jsonMap[key] = value
        }
    }

    fun putRequiringNonNull(key: String, value: Any?) {
        jsonMap[key] = requireNotNull(value)
    }

    /**
     * Walks nested objects and arrays so every fractionless number held in an object, at any
     * depth, becomes Int or Long; bare numbers inside arrays stay Double.
     */
    private fun visit(map: MutableMap<String, Any?>) {
        val it = map.iterator()
        while (it.hasNext()) {
            val mapEntry = it.next()
            val mapValue = mapEntry.value
            if (mapValue == null) {
                continue
            } else if (mapValue is Map<*, *>) {
                @Suppress("UNCHECKED_CAST")
                visit(mapValue as MutableMap<String, Any?>)
            } else if (mapValue is Iterable<*>) {
                // Only map entries inside arrays are visited; bare numbers inside arrays stay
                // Double.
                visit(mapValue) { iterableEntry ->
                    if (iterableEntry is Map<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        visit(iterableEntry as MutableMap<String, Any?>)
                    }
                }
            } else if (mapValue is Double) {
                // Integer acceptance
                val doubleValue = mapValue as Double
                
                // BigDecimal(double) keeps the exact binary value, so 2.5 leaves fraction 0.5 and
                // stays a Double.
                val bigDecimalValue = BigDecimal(doubleValue)
                val fractionlessPart = bigDecimalValue.toLong()
                val fractionPart = bigDecimalValue.subtract(fractionlessPart.toBigDecimal())
                
                // For 42.0 the fraction prints as "0", so it becomes Int 42; 3.0E9 exceeds the Int
                // range and becomes Long.
                if (fractionPart.toString().matches("^0+$".toRegex())) {
                    if (fractionlessPart <= Integer.MAX_VALUE && fractionlessPart >= Integer.MIN_VALUE)
                        mapEntry.setValue(doubleValue.toInt())
                    else
                        mapEntry.setValue(doubleValue.toLong())
                }
            }
        }
    }

    /**
     * Flattens nested arrays so the handler sees each non-array element.
     */
    private fun visit(iterable: Iterable<*>, handler: (Any?) -> Unit) {
        iterable.forEach {
            if (it is Iterable<*>) {
                visit(it, handler)
            } else {
                handler(it)
            }
        }
    }
}
