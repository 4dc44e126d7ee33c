/*
 * Fetches the add-card DTO from the cards data source and maps it to a NewCardResponse, keeping
 * the result inside the fallible wrapper.
 */
package com.meldalor.paymentsettings.commons.domain.newcardwallet.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardResponse
import com.meldalor.paymentsettings.commons.network.ICardsSettingsDataSource
import com.meldalor.paymentsettings.commons.network.dto.AddCardDTO

import io.reactivex.Single

import javax.inject.Inject

class NewCardWalletRepository @Inject constructor(
    private val cardsDataSource: ICardsSettingsDataSource,
) : INewCardWalletRepository {

    override fun getNewCardWalletResponse(): Single<FallibleInstance<NewCardResponse>> = cardsDataSource.add()
        .mapInstance { dto ->
            when (dto) {
                is AddCardDTO.FormRedirect -> NewCardResponse.Form(dto.form).asFallibleInstance()
                is AddCardDTO.WebRedirect -> NewCardResponse.Url(dto.url!!).asFallibleInstance()
            }
        }
}
