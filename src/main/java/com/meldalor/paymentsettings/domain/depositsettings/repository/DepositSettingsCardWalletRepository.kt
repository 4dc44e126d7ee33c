/*
 * Wraps the card operations of a DepositSettingsHandle (load, edit and remove through
 * handle.cards()) as Rx Singles of Resource. Each method turns the SDK reply into one of three
 * results. If the reply's error code is zero, it becomes Resource.Success with the mapped card
 * list. Any other code becomes Resource.Error carrying the code, value and message. If the Single
 * itself fails, the result is Resource.Failure. The methods share only the handle, so they can be
 * called in any order.
 */
package com.meldalor.paymentsettings.domain.depositsettings.repository

import com.meldalor.data.resource.Resource
import com.meldalor.paymentsettings.domain.depositsettings.dto.CardData
import com.meldalor.paymentsettings.domain.depositsettings.util.CardWalletRepositoryUtil
import com.meldalor.sdk.DepositSettingsHandle
import io.reactivex.Single

class DepositSettingsCardWalletRepository(
    private val handle: DepositSettingsHandle
) : IDepositSettingsCardWalletRepository {

    /**
     * Because of the final onErrorReturn, an upstream error reaches subscribers as
     * Resource.Failure rather than as an onError signal.
     */
    override fun getCards(): Single<Resource<List<CardData>>> =
        handle.cards().load()
            .map {
                // Zero is the only code treated as success; any other value, negative included,
                // takes the error branch.
                if (it.errorCode == 0) {
                    Resource.Success(
                        data = CardWalletRepositoryUtil.map(it.cards),
                        source = Resource.Source.ACTIVE
                    )
                } else {
                    Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
                }
            }
            .onErrorReturn { Resource.Failure(it) }

    /**
     * On success the result carries the card list mapped from the edit reply, so callers receive
     * the wallet as the reply returns it.
     */
    override fun edit(
        maskId: String,
        cardholderName: String,
        cardName: String,
        cardMonth: Int,
        cardYear: Int,
        isFavorite: Boolean
    ): Single<Resource<List<CardData>>> =
        handle.cards().edit(maskId, cardholderName, cardName, cardMonth, cardYear, isFavorite)
            .map {
                if (it.errorCode == 0) {
                    Resource.Success(
                        data = CardWalletRepositoryUtil.map(it.cards),
                        source = Resource.Source.ACTIVE
                    )
                } else {
                    Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
                }
            }
            .onErrorReturn { Resource.Failure(it) }

    /**
     * As with edit, a successful removal yields the card list mapped from the reply.
     */
    override fun remove(maskId: String): Single<Resource<List<CardData>>> =
        handle.cards().remove(maskId)
            .map {
                if (it.errorCode == 0) {
                    Resource.Success(
                        data = CardWalletRepositoryUtil.map(it.cards),
                        source = Resource.Source.ACTIVE
                    )
                } else {
                    Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
                }
            }
            .onErrorReturn { Resource.Failure(it) }
}
