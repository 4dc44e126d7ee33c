/*
 * A non-null key and value, tagged by subclass as Data or Extra.
 */
package com.meldalor.loyalty.commons.domain.data

sealed class ParamValue(
        val key: String,
        val value: Any)
{
    class Data(key: String, value: Any) : ParamValue(key, value)
    class Extra(key: String, value: Any) : ParamValue(key, value)
}
