/*
 * Exposes the card wallet from a cards data source as lists of CardData and tracks how many cards
 * the last mapped list held. Every getCards, edit and remove ends by reloading the full list
 * through load() and pushing its mapped size into rxCardsCount; info reads a separate summary.
 */
package com.meldalor.paymentsettings.commons.domain.depositsettings.repository

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.meldalor.paymentsettings.commons.domain.depositsettings.util.CardWalletRepositoryUtil
import com.meldalor.paymentsettings.commons.network.ICardsSettingsDataSource
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Single
import javax.inject.Inject

class DepositSettingsCardWalletRepository @Inject constructor(
        private val cardsDataSource: ICardsSettingsDataSource
) : IDepositSettingsCardWalletRepository {

    /**
     * BehaviorRelay replays its latest value to each new subscriber but starts empty, so no count
     * is seen until a first list has been mapped.
     */
    override val rxCardsCount: Relay<Int> = BehaviorRelay.create()

    override fun getCards(): Single<FallibleInstance<List<CardData>>> =
            cardsDataSource
                    .load()
                    .mapInstance { resp ->
                        CardWalletRepositoryUtil
                                .map(resp.cards)
                                .also { rxCardsCount.accept(it.size) }
                                .asFallibleInstance()
                    }
                    .onErrorReturn {
                        // On failure the card count is reset to zero
                        rxCardsCount.accept(0)
                        // The thrown error becomes a FallibleInstance value, so callers receive
                        // the failure as a normal emission while the relay shows 0 instead of a
                        // stale count.
                        it.asFallibleInstance()
                    }

    /**
     * The value emitted by the edit call is ignored; the flatMap always reloads the full list, so
     * the result and count reflect the data source after the change.
     */
    override fun edit(maskId: String, cardholderName: String, cardName: String,
                      cardMonth: Int, cardYear: Int, isFavorite: Boolean) =
            cardsDataSource
                    .edit(maskId, cardholderName, cardName, cardMonth, cardYear, isFavorite)
                    .flatMap { cardsDataSource.load() }
                    .mapInstance { resp ->
                        CardWalletRepositoryUtil
                                .map(resp.cards)
                                .also { rxCardsCount.accept(it.size) }
                                .asFallibleInstance()
                    }

    /**
     * Same reload as edit: removing one of three cards emits the reloaded two-item list and pushes
     * 2 to rxCardsCount.
     */
    override fun remove(maskId: String): Single<FallibleInstance<List<CardData>>> =
            cardsDataSource
                    .remove(maskId)
                    .flatMap { cardsDataSource.load() }
                    .mapInstance { resp ->
                        CardWalletRepositoryUtil
                                .map(resp.cards)
                                .also { rxCardsCount.accept(it.size) }
                                .asFallibleInstance()
                    }

    /**
     * A getter, so each access builds a new Single; it maps cardsInfo and leaves rxCardsCount
     * alone.
     */
    override val info get() =
            cardsDataSource
                    .getInfo()
                    .mapInstance { CardWalletRepositoryUtil.map(it.cardsInfo).asFallibleInstance() }
}
