/*
 * Contract for fetching the add-card result as one Resource-wrapped value per subscription.
 */
package com.meldalor.paymentsettings.domain.newcardwallet.repository

import com.meldalor.data.resource.Resource
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardResponse

import io.reactivex.Single

interface INewCardWalletRepository {

    fun getNewCardWalletResponse(): Single<Resource<NewCardResponse>>
}
