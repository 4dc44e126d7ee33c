/*
 * Holds one saved card's display data: masked number, optional names, expiry month and year,
 * favourite flag and optional images.
 */
package com.meldalor.paymentsettings.api.domain.depositsettings.model

import com.solrerix.ui.core.common.vo.IImageVO

data class CardData(
    val mask: String,
    val cardholderName: String?,
    val issuerName: String?,
    val bankName: String?,
    val cardName: String?,
    val expirationMonth: Int,
    val expirationYear: Int,
    val isFavorite: Boolean,
    val logoIcon: IImageVO?,
    val cardIcon: IImageVO?,
)
