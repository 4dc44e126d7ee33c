/*
 * Loads the new card wallet response and turns it into screen state. UI events sent through an
 * Interaction start repository requests, and each request pushes its result into a shared relay.
 * The public state stream maps the relay's latest value through the mapper while the user is
 * signed in. Each request is added to the disposables of the scopes provider passed to
 * createInteraction, so it lives only as long as those disposables.
 */
package com.meldalor.paymentsettings.commons.ui.usecase

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.paymentsettings.commons.domain.newcardwallet.event.InternalNewCardWalletUiEvent
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardResponse
import com.meldalor.paymentsettings.commons.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.paymentsettings.commons.domain.newcardwallet.repository.INewCardWalletRepository
import com.meldalor.paymentsettings.commons.ui.usecase.mapper.INewCardWalletMapper
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

internal class NewCardWalletUC(
    private val repository: INewCardWalletRepository,
    sessionWatcher: ISessionController.Watcher,
    private val schedulerProvider: ISchedulerProvider,
    private val newCardWalletMapper: INewCardWalletMapper
) : INewCardWalletUC {

    /**
     * Starts at None, so the mapper gets null until the first response arrives; being a
     * BehaviorRelay, it replays the last value to each new subscriber.
     */
    private val rxResNewCardWalletResponse =
        BehaviorRelay.createDefault<Optional<FallibleInstance<NewCardResponse>>>(None)

    /**
     * switchMap drops the relay subscription on sign-out; on the next sign-in it resubscribes and
     * gets the last stored response again rather than None.
     */
    override val rxNewCardWalletState: Observable<NewCardWalletState> = sessionWatcher
        .rxIsSignedIn
        .switchMap { isSignedIn ->
            if (isSignedIn) {
                rxResNewCardWalletResponse
                    .observeOn(schedulerProvider.computationScheduler)
                    .map { newCardWalletResponse ->
                        newCardWalletMapper.map(newCardWalletResponse.toNullable())
                    }
            } else {
                Observable.just(NewCardWalletState.NotAuthorized)
            }
        }

    override fun createInteraction(scopesProvider: IScopesProvider): INewCardWalletUC.Interaction {
        return Interaction(scopesProvider)
    }

    private inner class Interaction(private val scopesProvider: IScopesProvider) : INewCardWalletUC.Interaction {

        override fun handleUiEvent(event: InternalNewCardWalletUiEvent) {
            when (event) {
                InternalNewCardWalletUiEvent.LoadData -> {
                    repository
                        .getNewCardWalletResponse()
                        .map { it.toOptional() }
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .subscribe(rxResNewCardWalletResponse)
                        .addTo(scopesProvider.onClearDisposables)
                }

                InternalNewCardWalletUiEvent.RetryLoadData -> {
                    repository
                        .getNewCardWalletResponse()
                        .map { it.toOptional() }
                        .subscribeOn(schedulerProvider.ioScheduler)
                        .doOnSubscribe {
                            // Resets the relay to None at subscription, before the request runs on
                            // the io scheduler, so the mapper sees null again during the retry;
                            // LoadData skips this step and keeps the old value until the new one
                            // arrives.
                            rxResNewCardWalletResponse.accept(None)
                        }
                        .subscribe(rxResNewCardWalletResponse)
                        .addTo(scopesProvider.onClearDisposables)
                }
            }
        }
    }
}
