/*
 * Contract for fetching the new-card response as a single reactive result that may hold a failure.
 */
package com.meldalor.paymentsettings.commons.domain.newcardwallet.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardResponse

import io.reactivex.Single

interface INewCardWalletRepository {

    fun getNewCardWalletResponse(): Single<FallibleInstance<NewCardResponse>>
}
