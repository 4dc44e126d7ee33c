/*
 * Immutable value holding one card's display details; data-class equality compares all ten fields,
 * both icons included.
 */
package com.meldalor.paymentsettings.domain.depositsettings.dto

import com.meldalor.core.ui.vo.ImageVO

data class CardData(
    val mask: String,
    val cardholderName: String?,
    val issuerName: String?,
    val bankName: String?,
    val cardName: String?,
    val expirationMonth: Int,
    val expirationYear: Int,
    val isFavorite: Boolean,
    val logoIcon: ImageVO?,
    val cardIcon: ImageVO?
)
