/*
 * Drives the payment screen's header and deposit-settings visibility. The title is fixed once from
 * the payload type, while the subtitle and visibility values are pushed from two watcher streams
 * subscribed in init. Those streams are mapped off the UI thread, and their results are written to
 * LiveData on the UI scheduler. Routing, data accumulation and the child-communication parent role
 * come from the injected objects by interface delegation rather than from this class. Every
 * subscription is added to onClearDisposables, including the fire-and-forget refresh calls made by
 * updateSession.
 */
package com.meldalor.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.controller.contract.ISessionController
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.payments.ui.data.PaymentPayload
import com.meldalor.payments.ui.routing.IPaymentRouter
import com.meldalor.payments.ui.util.IPaymentCommunicator
import com.meldalor.payments.ui.util.IPaymentDataAccumulator
import com.meldalor.payments.ui.viewmodel.child.util.PaymentViewModelUtil
import com.meldalor.restriction.domain.controller.IVerificationController
import com.gojuno.koptional.toOptional
import io.reactivex.rxkotlin.addTo

class PaymentViewModel(
    payload: PaymentPayload,
    router: IPaymentRouter,
    dataAccumulator: IPaymentDataAccumulator,
    paymentCommunicator: IPaymentCommunicator,
    private val profileWatcher: IProfileController.Watcher,
    private val verificationWatcher: IVerificationController.Watcher,
    private val sessionUpdater: ISessionController.Updater,
    private val verificationUpdater: IVerificationController.Updater,
    currencyFormatter: CurrencyFormatter,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
) : BaseViewModel(scopesProvider, schedulersProvider),
    IPaymentViewModel,
    IPaymentRouter by router,
    IPaymentDataAccumulator by dataAccumulator,
    IPaymentCommunicator.Parent by paymentCommunicator.parent {

    /**
     * These LiveData fields are declared above init, so they are assigned before the subscriptions
     * that write to them start. Subtitle shows an empty plain string until the first balance
     * arrives, and depositSettingsVisible holds no value until the first status arrives.
     */
    override val title = MutableLiveData(payload.extractTitle())
    override val subtitle = MutableLiveData<StringVO>(StringVO.Plain(""))
    override val depositSettingsVisible = MutableLiveData<Boolean>()

    init {
        subscribeToBalanceChanges(currencyFormatter, scopesProvider, schedulersProvider)
        subscribeToVerificationStatus(scopesProvider, schedulersProvider)
    }

    private fun subscribeToBalanceChanges(
        currencyFormatter: CurrencyFormatter,
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
    ) {
        // Each balance emission is formatted on the computation scheduler into a plain string, for
        // example the monetary part of the balance run through balanceFormat. Only the final
        // assignment is moved to the UI scheduler.
        profileWatcher.rxBalance
            .subscribeOn(schedulersProvider.computationScheduler)
            .map { StringVO.Plain(currencyFormatter.balanceFormat(it.monetary)) }
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { subtitle.value = it }
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun subscribeToVerificationStatus(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
    ) {
        verificationWatcher.rxVerificationProcessStatus
            .map { optionalStatus -> optionalStatus.toNullable()?.userStatus.toOptional() }
            .subscribeOn(schedulersProvider.computationScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe { optionalUserStatus ->
                val userStatus = optionalUserStatus.toNullable()
                depositSettingsVisible.value = PaymentViewModelUtil.areDepositSettingsShown(userStatus)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * The session refresh and the verification process load are started independently and in
     * parallel, with nothing observed on the UI thread. Here scopesProvider and schedulersProvider
     * resolve to inherited members, since plain constructor parameters are not visible inside
     * methods.
     */
    override fun updateSession() {
        sessionUpdater.updateSession()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)

        verificationUpdater.loadProcessStateInfo()
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    companion object {
        private fun PaymentPayload.extractTitle(): StringVO {
            // This when is used as an expression, so it must cover every Type value. Adding a new
            // Type therefore requires a new title branch here.
            return when (type) {
                PaymentPayload.Type.DEPOSIT -> StringVO.Resource(R.string.section_deposit)
                PaymentPayload.Type.WITHDRAWAL -> StringVO.Resource(R.string.section_withdrawal)
            }
        }
    }
}
