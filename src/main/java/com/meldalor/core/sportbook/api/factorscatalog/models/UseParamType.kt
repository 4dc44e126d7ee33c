/*
 * Maps integer codes to parameter-usage kinds.
 */
package com.meldalor.core.sportbook.api.factorscatalog.models

enum class UseParamType(val value: Int) {

    NO_PARAM(0),
    COMBO_PARAM(1),
    FIXED_PARAM(2);

    companion object {

        fun fromValue(value: Int): UseParamType {
            values().forEach {
                if (it.value == value) {
                    return it
                }
            }
            // Unknown codes fall back to NO_PARAM, so fromValue(5) returns NO_PARAM rather than
            // throwing.
            return NO_PARAM
        }
    }
}
