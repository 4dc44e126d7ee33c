/*
 * Drives the deposit settings screen's saved-card list and preferred receipt channel by keeping
 * loaded data and editing state in relays, then combining them into UI states. Both public state
 * streams follow the session, and emit NotAuthorized whenever the user is signed out. UI events
 * arrive through an Interaction created per scope. Each event runs a repository call on the IO
 * scheduler and writes the result back into the shared relays, which makes the state streams emit
 * again. Failures are reported through errorDialogMessage, and pending requests are disposed when
 * the scope's onClearDisposables is cleared.
 */
package com.meldalor.paymentsettings.commons.ui.usecase

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ext.getInstanceOrNull
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardData
import com.meldalor.paymentsettings.api.domain.depositsettings.model.CardsInfo
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.meldalor.paymentsettings.api.domain.depositsettings.repository.IDepositSettingsReceiptRepository
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent.CancelEditing
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent.DeleteCard
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent.LoadData
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent.RenameCard
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent.RetryLoadData
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent.SelectReceiptChannel
import com.meldalor.paymentsettings.commons.domain.depositsettings.event.InternalDepositSettingsUiEvent.SubmitRenameCard
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.commons.domain.depositsettings.model.ReceiptChannelState
import com.meldalor.paymentsettings.commons.ui.usecase.mapper.ICardWalletMapper
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo

class DepositSettingsCardWalletUC(
    private val cardWalletRepository: IDepositSettingsCardWalletRepository,
    private val receiptRepository: IDepositSettingsReceiptRepository,
    sessionWatcher: ISessionController.Watcher,
    private val schedulerProvider: ISchedulerProvider,
    private val cardWalletMapper: ICardWalletMapper,
    private val appMetaInfo: IAppMetaInfo
) : IDepositSettingsUC {
    /**
     * None means no data is loaded yet, for example before the first load or during a retry. The
     * mapper then receives null, while a loaded result is passed as a success or an error.
     */
    private val rxResCardsData = BehaviorRelay.createDefault<Optional<FallibleInstance<List<CardData>>>>(None)
    private val rxResReceiptChannel = BehaviorRelay.createDefault<Optional<FallibleInstance<Optional<ReceiptsPreferredChannel>>>>(None)
    /**
     * Holds the mask of the card being renamed. Some means edit mode is on, which isEditMode
     * reports, and None means no card is being edited.
     */
    private val rxOptEditMaskId = BehaviorRelay.createDefault<Optional<String>>(None)
    /**
     * Set only after the repository accepts a new channel. It is combined with the loaded channel
     * so the state can reflect a choice made after loading.
     */
    private val rxOptReceiptChannelSelected = BehaviorRelay.createDefault<Optional<ReceiptsPreferredChannel>>(None)
    /**
     * Set to true when a delete, rename or channel request is subscribed, and back to false when
     * its result arrives.
     */
    override val rxGlobalLoadingVisibility: BehaviorRelay<Boolean> = BehaviorRelay.createDefault<Boolean>(false)
    /**
     * Written with postValue because results arrive on the IO scheduler. Being a single live
     * event, each error is meant to be shown once rather than replayed.
     */
    override val errorDialogMessage: MutableLiveData<IErrorData> = SingleLiveEvent<IErrorData>()

    /**
     * switchMap drops the previous inner stream on every sign-in change. createCardsInfoObservable
     * runs inside the lambda, so cards info is fetched again on each sign-in.
     */
    override val rxCardWalletState: Observable<CardWalletState> = sessionWatcher.rxIsSignedIn
        .switchMap { isSignedIn ->
            if (isSignedIn) {
                // All three sources have a value at once: the relays have defaults, and the info
                // source emits once. After that, every change to the card list or edit mask reuses
                // the last cards info.
                Observables
                    .combineLatest(rxResCardsData, rxOptEditMaskId, createCardsInfoObservable())
                    .observeOn(schedulerProvider.computationScheduler)
                    .map { (resCardsData, optEditMaskId, cardsInfo) ->
                        cardWalletMapper.map(
                            resCardsData.toNullable(),
                            optEditMaskId,
                            cardsInfo.toNullable()
                        )
                    }
            } else {
                Observable.just(CardWalletState.NotAuthorized)
            }
        }
    /**
     * Follows the same sign-in switching as the card state, but combines the loaded receipt
     * channel with the locally selected one.
     */
    override val rxReceiptChannelState: Observable<ReceiptChannelState> = sessionWatcher.rxIsSignedIn
        .switchMap { isSignedIn ->
            if (isSignedIn) {
                Observables
                    .combineLatest(rxResReceiptChannel, rxOptReceiptChannelSelected)
                    .observeOn(schedulerProvider.computationScheduler)
                    .map { (resReceiptChannel, optReceiptChannelSelected) ->
                        cardWalletMapper.map(resReceiptChannel.toNullable(), optReceiptChannelSelected)
                    }
            } else {
                Observable.just(ReceiptChannelState.NotAuthorized)
            }
        }

    /**
     * Each call creates a new Interaction. All interactions share this use case's relays, so every
     * scope sees the same state.
     */
    override fun createInteraction(scopesProvider: IScopesProvider): IDepositSettingsUC.Interaction {
        return Interaction(scopesProvider = scopesProvider)
    }

    /**
     * The zip emits only after both the cards request and the receipt request finish, and then
     * both relays are updated together. With isLoadingNeeded set to false, the old data stays
     * visible until the new results replace it.
     */
    private fun loadData(isLoadingNeeded: Boolean): Disposable {
        return Singles
            .zip(cardWalletRepository.getCards(), receiptRepository.get())
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe {
                // Resetting to None before the request returns both states to the not-loaded form,
                // as happens for a retry.
                if (isLoadingNeeded) {
                    rxResCardsData.accept(None)
                    rxResReceiptChannel.accept(None)
                }
            }
            .subscribe { (resCardsData, resReceiptChannel) ->
                rxResCardsData.accept(resCardsData.toOptional())
                rxResReceiptChannel.accept(resReceiptChannel.toOptional())
            }
    }

    private fun createCardsInfoObservable(): Observable<Optional<FallibleInstance<CardsInfo>>> {
        // Only the FON_BY app variant requests cards info. Every other variant feeds a single
        // None, so the mapper gets null for the info.
        return if (appMetaInfo.appVariant === AppVariant.FON_BY) {
            cardWalletRepository.info.map { it.toOptional() }.toObservable()
        } else {
            Observable.just(None)
        }
    }

    /**
     * Inner class so it can read and write the outer relays. Its scope owns only the disposables
     * it creates.
     */
    private inner class Interaction(
        private val scopesProvider: IScopesProvider
    ) : IDepositSettingsUC.Interaction {
        override fun isEditMode(): Boolean {
            return rxOptEditMaskId.value is Some<*>
        }

        /**
         * When an event needs a card, the card is looked up in the loaded list by mask. If the
         * list is not loaded, holds an error, or has no card with that mask, the event is silently
         * ignored.
         */
        override fun handleUiEvent(event: InternalDepositSettingsUiEvent) {
            when (event) {
                is DeleteCard -> {
                    // findLast picks the last card with a matching mask, in case the list holds
                    // more than one.
                    val card = rxResCardsData.value
                        ?.toNullable()
                        ?.getInstanceOrNull()
                        ?.findLast { it.mask == event.maskId }
                        ?: return
                    cardWalletRepository
                        .remove(card.mask)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .doOnSubscribe { rxGlobalLoadingVisibility.accept(true) }
                        .subscribe { res ->
                            rxGlobalLoadingVisibility.accept(false)
                            // Edit mode is cleared whether the delete succeeded or failed.
                            rxOptEditMaskId.accept(None)
                            when (res) {
                                is FallibleInstance.Success -> {
                                    // The successful result carries the new card list and replaces
                                    // the stored one. On error the old list stays in place.
                                    rxResCardsData.accept(res.toOptional())
                                }
                                is FallibleInstance.Error -> {
                                    errorDialogMessage.postValue(res.errorData)
                                }
                            }
                        }
                        .addTo(scopesProvider.onClearDisposables)
                }
                // Reloads both data sets without first returning to the not-loaded state.
                LoadData -> {
                    loadData(false)
                        .addTo(scopesProvider.onClearDisposables)
                }
                is RenameCard -> {
                    rxOptEditMaskId.accept(event.maskId.toOptional())
                }
                is CancelEditing -> {
                    rxOptEditMaskId.accept(None)
                }
                is SubmitRenameCard -> {
                    // The same lookup as for DeleteCard, so renaming a card that is no longer in
                    // the loaded list does nothing.
                    val card = rxResCardsData.value
                        ?.toNullable()
                        ?.getInstanceOrNull()
                        ?.findLast { it.mask == event.maskId }
                        ?: return
                    // Names shorter than 3 characters fall back to the default name
                    val newName = if (TextUtils.getTrimmedLength(event.newName) < 3) {
                        event.defaultName
                    } else {
                        event.newName.trim()
                    }
                    // Every field except the name is copied from the stored card. A null
                    // cardholder name is sent as an empty string.
                    cardWalletRepository.edit(
                        maskId = card.mask,
                        cardholderName = card.cardholderName.orEmpty(),
                        cardName = newName,
                        cardMonth = card.expirationMonth,
                        cardYear = card.expirationYear,
                        isFavorite = card.isFavorite
                    )
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .doOnSubscribe { rxGlobalLoadingVisibility.accept(true) }
                        .subscribe { res ->
                            rxGlobalLoadingVisibility.accept(false)
                            // Edit mode ends after the response, whatever the outcome. On error
                            // the card list is left unchanged.
                            rxOptEditMaskId.accept(None)
                            when (res) {
                                is FallibleInstance.Success -> {
                                    rxResCardsData.accept(res.toOptional())
                                }
                                is FallibleInstance.Error -> {
                                    errorDialogMessage.postValue(res.errorData)
                                }
                            }
                        }
                        .addTo(scopesProvider.onClearDisposables)
                }
                is SelectReceiptChannel -> {
                    // The selection is recorded only on success. rxResReceiptChannel is not
                    // touched, so the loaded value remains as the base of the state.
                    receiptRepository.edit(event.channel)
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .doOnSubscribe { rxGlobalLoadingVisibility.accept(true) }
                        .subscribe { res ->
                            rxGlobalLoadingVisibility.accept(false)
                            when (res) {
                                is FallibleInstance.Success -> {
                                    rxOptReceiptChannelSelected.accept(event.channel.toOptional())
                                }
                                is FallibleInstance.Error -> {
                                    errorDialogMessage.postValue(res.errorData)
                                }
                            }
                        }
                        .addTo(scopesProvider.onClearDisposables)
                }
                // Unlike LoadData, this clears both relays to None first, so the screen shows the
                // loading form while the requests run.
                RetryLoadData -> {
                    loadData(true)
                        .addTo(scopesProvider.onClearDisposables)
                }
            }
        }
    }
}
