/*
 * Number of bet variants and how many quotes are currently selected.
 */
package com.meldalor.superexpress.impl.fon.domain.models

data class SuperexpressBetInfo(
    val variantsCount: Int,
    val selectedQuotesCount: Int
)
