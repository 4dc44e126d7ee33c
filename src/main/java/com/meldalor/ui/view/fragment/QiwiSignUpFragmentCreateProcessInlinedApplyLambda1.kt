/*
 * Handles a submitted step-one bundle by starting a CreateProcess request without a captcha. It
 * shows the parent fragment's progress loading, passes the bundle's Qiwi number and email to the
 * state callback, then logs an analytics event in the background through Anko's doAsync.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.registration.model.reg_qiwi.CreateProcess
import com.meldalor.ui.viewmodel.contract.ISignUpQiwiStepOneViewModel
import org.jetbrains.anko.doAsync

internal class QiwiSignUpFragmentCreateProcessInlinedApplyLambda1(
        private val stepFragment: SignUpQiwiStepOneFragment,
        private val qiwiFragment: QiwiSignUpFragment,
        private val stateCallback: StateCallback<CreateProcess>)
    : (ISignUpQiwiStepOneViewModel.Bundle) -> Unit {

    override fun invoke(bundle: ISignUpQiwiStepOneViewModel.Bundle) {
        qiwiFragment.showProgressLoading()

        // The third CreateProcess argument is always null here.
        stateCallback.requestNext(CreateProcess(bundle.qiwiNumber, bundle.email, null))

        // Logging runs after requestNext and off the calling thread, so the analytics call does
        // not hold up the request.
        stepFragment.doAsync {
            qiwiFragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_qiwi_screen_2"))
        }
    }
}
