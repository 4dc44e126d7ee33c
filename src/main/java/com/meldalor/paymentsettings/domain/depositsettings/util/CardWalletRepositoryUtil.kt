/*
 * Converts SDK card DTOs into domain CardData one by one, keeping the list order and adding
 * display images.
 */
package com.meldalor.paymentsettings.domain.depositsettings.util

import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.paymentsettings.domain.depositsettings.dto.CardData
import com.meldalor.sdk.deposit_settings.model.cards.CardDTO

object CardWalletRepositoryUtil {

    fun map(items: List<CardDTO>): List<CardData> {
        return items.map { map(it) }
    }

    private fun map(card: CardDTO): CardData {
        // The logo is set only when the DTO has a logo URL; the payment system icon comes from the
        // mask through CardUtil and may be null.
        return CardData(
            mask = card.mask,
            cardholderName = card.cardholderName,
            issuerName = card.issuerName,
            cardName = card.cardName,
            bankName = card.bankName,
            expirationMonth = card.expirationMonth,
            expirationYear = card.expirationYear,
            isFavorite = card.isFavorite,
            logo = card.logoUrl?.let { url -> ImageVO.Url(url) },
            powerIcon = CardUtil.getServiceIcon(card.mask)
        )
    }

}
