package com.meldalor.payments.impl.fon.ui.holder

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * The "add card" row of the card selector; the text is its label.
 */
data class CardWalletAddActionVO(
    val text: String
) : IViewObject
