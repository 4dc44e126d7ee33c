/*
 * Holds a quote's main, low and high parameter values, each nullable.
 */
package com.meldalor.core.api.domain

data class QuoteValues(
    val paramValue: Int?,
    val lowParamValue: Int?,
    val highParamValue: Int?,
)
