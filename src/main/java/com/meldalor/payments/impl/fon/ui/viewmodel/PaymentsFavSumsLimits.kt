/*
 * Pairs a minimum and a maximum value, both as Double, in one immutable record.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel

internal data class PaymentsFavSumsLimits(
    val min: Double,
    val max: Double
)
