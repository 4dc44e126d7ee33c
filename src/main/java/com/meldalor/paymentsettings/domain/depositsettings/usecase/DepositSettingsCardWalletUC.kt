/*
 * Manages a deposit settings screen's saved cards and preferred receipt channel. Two relays hold
 * loaded server resources, and two hold local UI choices: the mask being edited and the selected
 * channel. While the session is signed in, the public state streams combine these relays;
 * otherwise they emit NotAuthorized. Per-scope Interaction objects turn UI events into repository
 * calls on the IO scheduler, write the results back into the relays, toggle the global loading
 * flag and post errors, registering each subscription with the scope's onClearDisposables.
 */
package com.meldalor.paymentsettings.domain.depositsettings.usecase

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.paymentsettings.domain.depositsettings.dto.CardData
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent.CancelEditing
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent.DeleteCard
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent.LoadData
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent.RenameCard
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent.RetryLoadData
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent.SelectReceiptChannel
import com.meldalor.paymentsettings.domain.depositsettings.event.InternalDepositSettingsUiEvent.SubmitRenameCard
import com.meldalor.paymentsettings.domain.depositsettings.model.CardWalletState
import com.meldalor.paymentsettings.domain.depositsettings.model.ReceiptChannelState
import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsCardWalletRepository
import com.meldalor.paymentsettings.domain.depositsettings.repository.IDepositSettingsReceiptRepository
import com.meldalor.sdk.client.model.ReceiptsPreferredChannel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.disposables.Disposable

internal class DepositSettingsCardWalletUC(
  private val cardWalletRepository: IDepositSettingsCardWalletRepository,
  private val receiptRepository: IDepositSettingsReceiptRepository,
  sessionWatcher: ISessionController.Watcher,
  private val schedulerProvider: ISchedulerProvider
) : IDepositSettingsUC {
  /**
   * switchMap drops the inner combined stream whenever sign-in status changes, so a sign-out
   * switches straight to NotAuthorized. The relays declared below are only read inside this
   * lambda, which runs when the stream is subscribed, not during construction.
   */
  override val rxCardWalletState: Observable<CardWalletState> = sessionWatcher.rxIsSignedIn.switchMap { isAuth ->
    if (isAuth) {
      // Both inputs are BehaviorRelays with defaults, so combineLatest emits immediately, first as
      // Loading paired with None, and again on any later change to either relay.
      Observables
          .combineLatest(rxResCardsInfo, rxOptEditMaskId)
          .observeOn(schedulerProvider.computationScheduler)
          .map(DepositSettingsCardWalletUCRxCardWalletStateClosure1x1)
    } else {
      Observable.just<CardWalletState>(CardWalletState.NotAuthorized)
    }
  }
  /**
   * Same pattern as the card state, pairing the loaded channel with the locally selected override.
   */
  override val rxReceiptChannelState: Observable<ReceiptChannelState> = sessionWatcher.rxIsSignedIn.switchMap { isAuth ->
    if (isAuth) {
      Observables
          .combineLatest(rxResReceiptChannel, rxOptReceiptChannelSelected)
          .observeOn(schedulerProvider.computationScheduler)
          .map(DepositSettingsCardWalletUCRxReceiptChannelStateClosure1x1)
    } else {
      Observable.just<ReceiptChannelState>(ReceiptChannelState.NotAuthorized)
    }
  }
  /**
   * Starts false; each delete, rename or channel request sets it true on subscribe and back to
   * false when its single result arrives.
   */
  override val rxGlobalLoadingVisibility = BehaviorRelay.createDefault(false)
  /**
   * Written with postValue because the results are delivered on the IO scheduler, not the main
   * thread.
   */
  override val errorDialogMessage: MutableLiveData<ErrorData> = SingleLiveEvent<ErrorData>()
  override fun createInteraction(scopesProvider: IScopesProvider): IDepositSettingsUC.Interaction = Interaction(scopesProvider)

  /**
   * Starts as Loading, so the screen shows progress before the first LoadData completes.
   */
  internal val rxResCardsInfo =
    BehaviorRelay.createDefault<Resource<List<CardData>>>(Resource.Loading())
  private val rxResReceiptChannel = BehaviorRelay.createDefault<Resource<ReceiptsPreferredChannel>>(Resource.Loading())
  /**
   * Some(mask) means that card is in rename mode; None means no card is being edited.
   */
  internal val rxOptEditMaskId = BehaviorRelay.createDefault<Optional<String>>(None)
  /**
   * Set only after the server accepts a new channel; None leaves the loaded value in effect.
   */
  internal val rxOptReceiptChannelSelected = BehaviorRelay.createDefault<Optional<ReceiptsPreferredChannel>>(
    None
  )

  /**
   * zip waits for both requests and publishes the two results together. A plain load skips
   * resetting to Loading because the relays already start there. A retry resets them, so an
   * earlier error is replaced by progress.
   */
  private fun loadData(isLoadingNeeded: Boolean): Disposable =
    Singles.zip(cardWalletRepository.getCards(), receiptRepository.get())
    .subscribeOn(schedulerProvider.ioScheduler)
    .doOnSubscribe {
      if (isLoadingNeeded) {
        rxResCardsInfo.accept(Resource.Loading())
        rxResReceiptChannel.accept(Resource.Loading())
      }
    }
    .subscribe { (rxResCardData, rResReceiptChannel) ->
      rxResCardsInfo.accept(rxResCardData)
      rxResReceiptChannel.accept(rResReceiptChannel)
    }
  
  /**
   * Inner so it can write the enclosing use case's relays; each instance ties its subscriptions to
   * its own scope.
   */
  private inner class Interaction(private val scopesProvider: IScopesProvider) :
    IDepositSettingsUC.Interaction {
    /**
     * True only while a mask is stored in rxOptEditMaskId.
     */
    override fun isEditMode() = rxOptEditMaskId.value is Some
    
    /**
     * Delete and rename act only if the card list is Success and contains that mask, using the
     * last matching card; otherwise the event does nothing. A rename whose trimmed length is under
     * 3 falls back to defaultName: "  ab " trims to 2 characters, so defaultName is used, while "
     * Visa " becomes "Visa". The other card fields are passed through unchanged, with a null
     * cardholder name sent as "".
     */
    override fun handleUiEvent(event: InternalDepositSettingsUiEvent) {
      when (event) {
        LoadData -> {
          loadData(false).addTo(scopesProvider.onClearDisposables)
        }
        RetryLoadData -> {
          loadData(true).addTo(scopesProvider.onClearDisposables)
        }
        is RenameCard -> {
          // A null maskId becomes None, which also leaves edit mode.
          rxOptEditMaskId.accept(event.maskId.toOptional())
        }
        is CancelEditing -> {
          rxOptEditMaskId.accept(None)
        }
        is DeleteCard -> {
          (rxResCardsInfo.value as? Resource.Success)?.data?.lastOrNull { it.mask == event.maskId }
          ?.let { cardData ->
            cardWalletRepository
              .remove(cardData.mask)
              .subscribeOn(schedulerProvider.ioScheduler)
              .doOnSubscribe { rxGlobalLoadingVisibility.accept(true) }
              .subscribe { resource ->
                rxGlobalLoadingVisibility.accept(false)
                // Edit mode is cleared whatever the outcome, including errors.
                rxOptEditMaskId.accept(None)
                // On success the returned list replaces the current cards; Loading results are
                // ignored.
                when (resource) {
                  is Resource.Loading -> Unit
                  is Resource.Success -> rxResCardsInfo.accept(resource)
                  is Resource.Error -> errorDialogMessage.postValue(resource.getErrorData())
                  is Resource.Failure -> errorDialogMessage.postValue(resource.errorData)
                }
              }
              .addTo(scopesProvider.onClearDisposables)
          }
        }
        is SubmitRenameCard -> {
          (rxResCardsInfo.value as? Resource.Success)?.data?.lastOrNull { it.mask == event.maskId }
          ?.let { cardData ->
            cardWalletRepository
              .edit(
                cardData.mask,
                cardData.cardholderName ?: "",
                if (TextUtils.getTrimmedLength(event.newName) < 3) event.defaultName else event.newName.trim(),
                cardData.expirationMonth,
                cardData.expirationYear,
                cardData.isFavorite
              )
              .subscribeOn(schedulerProvider.ioScheduler)
              .doOnSubscribe { rxGlobalLoadingVisibility.accept(true) }
              .subscribe { resource ->
                rxGlobalLoadingVisibility.accept(false)
                // As with delete, editing ends even when the rename fails.
                rxOptEditMaskId.accept(None)
                when (resource) {
                  is Resource.Loading -> Unit
                  is Resource.Success -> rxResCardsInfo.accept(resource)
                  is Resource.Error -> errorDialogMessage.postValue(resource.getErrorData())
                  is Resource.Failure -> errorDialogMessage.postValue(resource.errorData)
                }
              }
              .addTo(scopesProvider.onClearDisposables)
          }
        }
        
        is SelectReceiptChannel -> {
          // Only the selection override is updated on success; the loaded channel resource is not
          // reloaded, and edit mode is untouched.
          receiptRepository.edit(event.channel)
            .subscribeOn(schedulerProvider.ioScheduler)
            .doOnSubscribe { rxGlobalLoadingVisibility.accept(true) }
            .subscribe { resource ->
              rxGlobalLoadingVisibility.accept(false)
              // On error the previous selection stays, so the UI keeps showing the old channel.
              when (resource) {
                is Resource.Loading -> Unit
                is Resource.Success -> rxOptReceiptChannelSelected.accept(event.channel.toOptional())
                is Resource.Error -> errorDialogMessage.postValue(resource.getErrorData())
                is Resource.Failure -> errorDialogMessage.postValue(resource.errorData)
              }
            }
            .addTo(scopesProvider.onClearDisposables)
        }
      }
    }
  }
}
