/*
 * Handles a submitted confirmation-code bundle by sending a SendSmsCode request. It shows the
 * parent fragment's progress loading, then gives the state callback only the bundle's confirmation
 * code. Last, it logs the "reg_qiwi_screen_3" analytics event in the background through Anko's
 * doAsync on the code-confirmation fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.QiwiRegistrationHandle
import com.meldalor.tsupis.registration.model.reg_qiwi.SendSmsCode
import com.meldalor.ui.viewmodel.contract.IPasswordResetSecondStepViewModel
import org.jetbrains.anko.doAsync

internal class QiwiSignUpFragmentSendSmsCodeInlinedApplyLambda1(
        private val stepFragment: CodeConfirmationFragment,
        private val qiwiFragment: QiwiSignUpFragment,
        private val stateCallback: StateCallback<SendSmsCode>,
        private val canceler: QiwiRegistrationHandle.ICanceller)
    : (IPasswordResetSecondStepViewModel.StepTwoBundle) -> Unit {

    override fun invoke(bundle: IPasswordResetSecondStepViewModel.StepTwoBundle) {
        qiwiFragment.showProgressLoading()

        // Any other fields of StepTwoBundle are ignored; only confirmationCode is forwarded.
        stateCallback.requestNext(SendSmsCode(bundle.confirmationCode))

        stepFragment.doAsync {
            qiwiFragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_qiwi_screen_3"))
        }
    }
}
