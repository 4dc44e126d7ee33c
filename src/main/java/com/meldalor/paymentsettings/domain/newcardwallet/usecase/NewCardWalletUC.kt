/*
 * Runs the new-card screen logic: a behavior relay holds the latest add-card Resource. The public
 * state stream maps that Resource to NewCardWalletState, but only while the session watcher
 * reports signed in. Interactions created per scope fill the relay by running the repository
 * request on the IO scheduler. Each of those subscriptions is added to that scope's
 * onClearDisposables. All interactions of one use case write to the same relay, so a result loaded
 * through any of them reaches every observer of the state stream.
 */
package com.meldalor.paymentsettings.domain.newcardwallet.usecase

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.paymentsettings.domain.newcardwallet.event.InternalNewCardWalletUiEvent
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardResponse
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.paymentsettings.domain.newcardwallet.repository.INewCardWalletRepository
import com.meldalor.paymentsettings.domain.newcardwallet.util.NewCardWalletUseCaseUtil
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class NewCardWalletUC(
    private val repository: INewCardWalletRepository,
    sessionWatcher: ISessionController.Watcher,
    private val schedulerProvider: ISchedulerProvider,
    private val isTablet: Boolean
): INewCardWalletUC {

    /**
     * Starts at Loading, so observers see a loading state before any event is handled. It also
     * replays the latest Resource to every new or returning subscriber.
     */
    private val rxResNewCardWalletResponse = BehaviorRelay.createDefault<Resource<NewCardResponse>>(Resource.Loading())

    /**
     * switchMap drops the relay subscription when the session becomes signed out and emits
     * NotAuthorized instead. On sign-in it subscribes again, and the relay replays its last value,
     * which may be a response loaded before sign-out.
     */
    override val rxNewCardWalletState: Observable<NewCardWalletState> = sessionWatcher.rxIsSignedIn
        .switchMap {isSignedIn ->
            if(isSignedIn) {
                rxResNewCardWalletResponse
                    .observeOn(schedulerProvider.computationScheduler)
                    .map {
                        NewCardWalletUseCaseUtil.map(it, isTablet)
                    }
            }
            else {
                Observable.just(NewCardWalletState.NotAuthorized)
            }
        }

    override fun createInteraction(scopesProvider: IScopesProvider): INewCardWalletUC.Interaction =
        Interaction(
            scopesProvider = scopesProvider
        )

    inner class Interaction(
        private val scopesProvider: IScopesProvider
    ): INewCardWalletUC.Interaction {

        override fun handleUiEvent(event: InternalNewCardWalletUiEvent) {
            when(event) {
                // The first load pushes no Loading itself; the relay keeps its current value,
                // which is Loading by default, until the result arrives.
                InternalNewCardWalletUiEvent.LoadData -> {
                    repository.getNewCardWalletResponse()
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .subscribe(rxResNewCardWalletResponse)
                        .addTo(scopesProvider.onClearDisposables)
                }

                InternalNewCardWalletUiEvent.RetryLoadData -> {
                    repository.getNewCardWalletResponse()
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .doOnSubscribe {
                            // Emits Loading as soon as the retry is subscribed, so a shown Error
                            // or Failure state switches to loading while the request runs.
                            rxResNewCardWalletResponse.accept(Resource.Loading())
                        }
                        .subscribe(rxResNewCardWalletResponse)
                        .addTo(scopesProvider.onClearDisposables)
                }
            }
        }
    }
}
