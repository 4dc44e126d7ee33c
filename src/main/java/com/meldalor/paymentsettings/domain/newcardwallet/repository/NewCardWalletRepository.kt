/*
 * Sends the card add request through the deposit settings handle and turns the reply into a
 * Resource of NewCardResponse. The reply's errorCode picks the branch: 300 and 301 become success
 * values carrying the form or the address, and any other code becomes Resource.Error with that
 * code and message. Any error in the stream becomes Resource.Failure, so the returned Single never
 * ends in error. This includes the non-null assertions throwing when the expected field is
 * missing.
 */
package com.meldalor.paymentsettings.domain.newcardwallet.repository

import com.meldalor.data.resource.Resource
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardResponse
import com.meldalor.sdk.DepositSettingsHandle
import com.meldalor.utils.wrapIntoResource

import io.reactivex.Single

class NewCardWalletRepository(
    private val handle: DepositSettingsHandle
): INewCardWalletRepository {

    override fun getNewCardWalletResponse(): Single<Resource<NewCardResponse>> =
        handle.cards().add()
            .map {response ->
                // 300: the server returned a form to fill, 301: a page to open
                when(response.errorCode) {
                    300 -> {
                        NewCardResponse.Form(
                            form = response.form!!
                        ).wrapIntoResource()
                    }

                    301 -> {
                        NewCardResponse.Url(
                            url = response.url!!
                        ).wrapIntoResource()
                    }

                    else -> {
                        // Any other code, for example 500, lands here, and both the code and the
                        // message are kept.
                        Resource.Error<NewCardResponse>(response.errorCode, null, response.errorMessage)
                    }
                }
            }
            .onErrorReturn {
                // Turns both request errors and exceptions thrown inside map into a value, so
                // subscribers only ever receive onSuccess.
                Resource.Failure(it)
            }
}
