/*
 * Sends the user's acceptance of a required rules version to the session updater and reports the
 * result to the view as events. Closing the rules signs the user out instead. Both requests
 * subscribe on the IO scheduler and are added to the scopes provider's on-clear disposables.
 */
package com.meldalor.rules.ui.viewmodel

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.dto.RulesConfirmationDTO
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData

import io.reactivex.rxkotlin.addTo

class RulesAcceptanceViewModel(
    private val rulesConfirmationDTO: RulesConfirmationDTO.Required,
    private val sessionUpdater: ISessionController.Updater,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IRulesAcceptanceViewModel {

    private val onRulesAcceptedEventInternal = SingleLiveEvent<Unit>()
    override val onRulesAcceptedEvent get() = onRulesAcceptedEventInternal

    private val rejectionMessageInternal = SingleLiveEvent<ErrorData>()
    override val rejectionMessage get() = rejectionMessageInternal

    /**
     * Passes the required rules version together with the sign-in data. A successful response
     * fires the accepted event. An unsuccessful response or a thrown error posts rejection data
     * instead, and the result is observed on the UI scheduler.
     */
    override fun acceptRules() {
        sessionUpdater.acceptRules(rulesConfirmationDTO.rulesVersion, rulesConfirmationDTO.clientSignInData)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(
                {
                    if (it.isSuccess) {
                        onRulesAcceptedEvent.call()
                    } else {
                        // A response that arrives but is not a success is turned into error data
                        // from the response itself. Failures of the stream are handled separately
                        // below.
                        rejectionMessage.postValue(ErrorData.fromResponse(it))
                    }
                },
                {
                    rejectionMessage.postValue(ErrorData.fromException(it))
                }
            ).addTo(scopesProvider.onClearDisposables)
    }

    /**
     * No result of the sign-out reaches the view: there is no observeOn and no handlers, and the
     * request is only tied to the on-clear disposables.
     */
    override fun onRulesClosed() {
        sessionUpdater.signOut()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }
}
