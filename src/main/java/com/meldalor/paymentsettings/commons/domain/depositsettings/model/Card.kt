/*
 * Pairs card data with display text for its last digits and a display mode, and derives the title
 * shown for the card.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.model

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData

data class Card(
    val card: CardData,
    val cardLastNumbers: IStringVO,
    val mode: CardMode
) {

    /**
     * Whitespace-only strings count as missing, so the title falls through to the next source and
     * is null when all three are blank.
     */
    private fun toVO(str: String?): IStringVO? {
        return if (str.isNullOrBlank()) null else IStringVO.Plain(str)
    }

    // First non-blank of card name, bank name and issuer name
    val title: IStringVO? get() = toVO(card.cardName) ?: toVO(card.bankName) ?: toVO(card.issuerName)

}
