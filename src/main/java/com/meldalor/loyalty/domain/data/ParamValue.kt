/*
 * Pairs a key with an untyped value, tagged as Data or Extra by subclass.
 */
package com.meldalor.loyalty.domain.data

sealed class ParamValue(
    val key: String,
    val value: Any,
) {
    class Data(key: String, value: Any) : ParamValue(key, value)
    class Extra(key: String, value: Any) : ParamValue(key, value)
}
