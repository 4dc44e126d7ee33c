/*
 * Handles a submitted step-one bundle by starting a CreateProcessWithCaptcha request. It shows the
 * parent fragment's progress loading, then builds the request from the bundle's Qiwi number, email
 * and captcha id and value, and passes it to the state callback. After that it logs the same
 * "reg_qiwi_screen_2" event as the captcha-free path, in the background through Anko's doAsync.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.AbstractProcessHandle
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.registration.model.reg_qiwi.CreateProcessWithCaptcha
import com.meldalor.ui.viewmodel.contract.ISignUpQiwiStepOneViewModel
import org.jetbrains.anko.doAsync

internal class QiwiSignUpFragmentCreateProcessWithCaptchaInlinedApplyLambda1(
        private val stepFragment: SignUpQiwiStepOneFragment,
        private val qiwiFragment: QiwiSignUpFragment,
        private val stateCallback: StateCallback<CreateProcessWithCaptcha>,
        private val fetcher: AbstractProcessHandle.CaptchaFetcher)
    : (ISignUpQiwiStepOneViewModel.Bundle) -> Unit {

    override fun invoke(bundle: ISignUpQiwiStepOneViewModel.Bundle) {
        qiwiFragment.showProgressLoading()

        // The captcha fields are required. If captchaVO is null, or its id or value is null, an
        // IllegalStateException is thrown before requestNext. No request is sent and no analytics
        // event is logged, but showProgressLoading has already been called.
        stateCallback.requestNext(CreateProcessWithCaptcha(
                bundle.qiwiNumber,
                bundle.email,
                bundle.captchaVO?.id ?: throw IllegalStateException("Captcha value should be provided"),
                bundle.captchaVO?.value ?: throw IllegalStateException("Captcha value should be provided")
        ))

        // This point is reached only when both captcha fields were present and the request was
        // handed to the callback.
        stepFragment.doAsync {
            qiwiFragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_qiwi_screen_2"))
        }
    }
}
