/*
 * Converts card-wallet network DTOs into domain models. The public list overload hands each
 * element to the private per-card mapper. The cards-info overload copies the add permission and
 * its reason message.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.util

import com.solrerix.ui.core.common.vo.IImageVO
import com.meldalor.payments.commons.utils.CardUtil
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardsInfo
import com.meldalor.paymentsettings.commons.network.query.dto.CardDTO
import com.meldalor.paymentsettings.commons.network.query.dto.CardsInfoDTO

object CardWalletRepositoryUtil {

    fun map(items: List<CardDTO>) = items.map { map(it) }
    fun map(dto: CardsInfoDTO) = CardsInfo(
        isAddAllowed = dto.addAllowed,
        reasonMessage = dto.reasonMessage
    )

    /**
     * Each field is copied as is, except for the two icons: the logo icon stays null when the DTO
     * has no logo URL, and the card icon is derived from the mask through CardUtil.
     */
    private fun map(card: CardDTO) = CardData(
        mask = card.mask,
        cardholderName = card.cardholderName,
        bankName = card.bankName,
        cardName = card.cardName,
        issuerName = card.issuerName,
        expirationMonth = card.expirationMonth,
        expirationYear = card.expirationYear,
        isFavorite = card.isFavorite,
        logoIcon = card.logoUrl?.let { IImageVO.Url(it) },
        cardIcon = CardUtil.getServiceIcon(card.mask),
    )
}
