/*
 * Declares the card settings contract that CardsSettingsDataSource implements, with every
 * operation returning a Single of FallibleInstance so callers handle success and server errors as
 * values.
 */
package com.meldalor.paymentsettings.commons.network

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.paymentsettings.commons.network.dto.AddCardDTO
import com.meldalor.paymentsettings.commons.network.query.CardsInfoResponse
import com.meldalor.paymentsettings.commons.network.query.EditCardResponse
import com.meldalor.paymentsettings.commons.network.query.LoadCardsResponse
import com.meldalor.paymentsettings.commons.network.query.RemoveCardResponse
import io.reactivex.Single

interface ICardsSettingsDataSource {

    fun load(): Single<FallibleInstance<LoadCardsResponse>>

    /**
     * Yields a redirect description, either a form or a web URL, instead of the raw response.
     */
    fun add(): Single<FallibleInstance<AddCardDTO>>

    /**
     * cardMask selects the card; month and year are taken as Int and sent as text by the
     * implementation.
     */
    fun edit(
        cardMask: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    ): Single<FallibleInstance<EditCardResponse>>

    fun remove(cardMask: String): Single<FallibleInstance<RemoveCardResponse>>

    fun getInfo(): Single<FallibleInstance<CardsInfoResponse>>
}
