/*
 * Wraps raw card data with its display values and `CardMode`, and derives the title to show.
 */
package com.meldalor.paymentsettings.domain.depositsettings.model

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.paymentsettings.domain.depositsettings.dto.CardData

data class Card(
    val card: CardData,
    val cardLastNumbers: StringVO,
    val mode: CardMode,
) {
    val title: StringVO get() {
        // Blank or null strings become null so the elvis chain skips them; for example, a blank
        // `cardName` with `bankName` set gives `bankName`.
        fun StringVO(string: String?): StringVO? = if (string.isNullOrBlank()) null else StringVO.Plain(string)
        return StringVO(card.cardName) ?: StringVO(card.bankName) ?: StringVO(card.issuerName)
        ?: StringVO.Resource(R.string.deposit_settings_bank_card)
    }
}
