/*
 * Defines card wallet access for deposit settings: reading cards and add-permission info, editing
 * or removing a card by its mask id, and watching the card count.
 */
package com.meldalor.paymentsettings.api.domain.depositsettings.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardsInfo

import io.reactivex.Observable
import io.reactivex.Single

interface IDepositSettingsCardWalletRepository {

    fun getCards(): Single<FallibleInstance<List<CardData>>>
    val info: Single<FallibleInstance<CardsInfo>>
    /**
     * An Observable rather than a Single, so it may emit a new count more than once.
     */
    val rxCardsCount: Observable<Int>

    fun edit(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean,
    ): Single<FallibleInstance<List<CardData>>>

    fun remove(
        maskId: String,
    ): Single<FallibleInstance<List<CardData>>>
}
