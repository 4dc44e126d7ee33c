package com.meldalor.payments.impl.fon.ui.holder

/**
 * The "add card" row of the card selector; the text is its label.
 */
data class CardWalletAddActionVO(
    val text: String
)
