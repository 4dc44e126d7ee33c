/*
 * Submits the first remote sign-up screen in simple mode with a captcha. It shows progress and
 * logs an analytics event in the background. It then sends a CreateSimplifiedProcessWithCaptcha
 * built from the simple bundle to the state callback, with the captcha id and value placed between
 * the password and the files. It does not change isSimple on the remote fragment.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.registration.model.reg_remote.CreateSimplifiedProcessWithCaptcha
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import org.jetbrains.anko.doAsync

internal class RemoteSignUpFragmentCreateSimplifedProcessWithCaptchaInlinedApplyLambda1(
        private val fragment: SignUpRemoteOneFragment,
        private val remoteFragment: RemoteSignUpFragment,
        private val stateCallback: StateCallback<CreateSimplifiedProcessWithCaptcha>,
) : Function1<ISignUpRemoteOneViewModel.Bundle, Unit> {
    override fun invoke(bundle: ISignUpRemoteOneViewModel.Bundle) {
        remoteFragment.showProgressLoading()
        fragment.doAsync {
            remoteFragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_remote_simple_screen_2"))
        }
        // A bundle that is not Simple throws ClassCastException here.
        val simpleBundle = bundle as ISignUpRemoteOneViewModel.Bundle.Simple
        // A missing captchaVO, id or value throws IllegalStateException before requestNext is
        // called, so no request is sent.
        stateCallback.requestNext(CreateSimplifiedProcessWithCaptcha(
                simpleBundle.phoneNumber,
                simpleBundle.email,
                simpleBundle.password,
                simpleBundle.captchaVO?.id ?: throw IllegalStateException("Captcha id should be set"),
                simpleBundle.captchaVO?.value ?: throw IllegalStateException("Captcha value should be set"),
                simpleBundle.file1,
                simpleBundle.file2,
                simpleBundle.file3,
        ))
    }
}
