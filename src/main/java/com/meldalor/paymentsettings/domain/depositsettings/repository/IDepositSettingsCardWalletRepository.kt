/*
 * Declares the contract for loading, editing and removing saved cards. Every method returns a
 * Single of Resource wrapping a card list.
 */
package com.meldalor.paymentsettings.domain.depositsettings.repository

import com.meldalor.data.resource.Resource
import com.meldalor.paymentsettings.domain.depositsettings.dto.CardData
import io.reactivex.Single

interface IDepositSettingsCardWalletRepository {

    fun getCards(): Single<Resource<List<CardData>>>
    /**
     * The maskId selects the card, and the implementation forwards all fields to the SDK in this
     * order.
     */
    fun edit(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    ): Single<Resource<List<CardData>>>

    fun remove(maskId: String): Single<Resource<List<CardData>>>
}
