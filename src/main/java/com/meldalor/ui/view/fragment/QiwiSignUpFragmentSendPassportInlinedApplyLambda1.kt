/*
 * Handles a submitted passport-details bundle by sending a SendPassport request. It shows the
 * parent fragment's progress loading, then gives the state callback the bundle's passport details
 * and timestamp. Last, it logs the "reg_qiwi_screen_4" analytics event in the background through
 * Anko's doAsync on the step-three fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.QiwiRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_qiwi.SendPassport
import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel
import org.jetbrains.anko.doAsync

internal class QiwiSignUpFragmentSendPassportInlinedApplyLambda1(
        private val stepFragment: SignUpQiwiStepThreeFragment,
        private val qiwiFragment: QiwiSignUpFragment,
        private val stateCallback: StateCallback<SendPassport>,
        private val canceler: QiwiRegistrationHandle.ICanceller)
    : (IPassportDetailsViewModel.Bundle) -> Unit {

    override fun invoke(bundle: IPassportDetailsViewModel.Bundle) {
        qiwiFragment.showProgressLoading()
        // The timestamp is taken from the bundle unchanged, so it reflects when the bundle was
        // built and not when the request is sent.
        stateCallback.requestNext(SendPassport(bundle.passportDetails, bundle.timestamp))

        // The event is logged only after requestNext returns without throwing.
        stepFragment.doAsync {
            qiwiFragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_qiwi_screen_4"))
        }
    }
}
