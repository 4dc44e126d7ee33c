/*
 * Submits the first remote sign-up screen in full mode when a captcha is in use. It shows
 * progress, clears isSimple on the remote fragment and logs an analytics event in the background.
 * It then sends a CreateFullProcessWithCaptcha built from the full bundle to the state callback.
 * Unlike the plain full request, this one also carries the advert-consent flag and the captcha id
 * and value, placed before the three files.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.registration.model.reg_remote.CreateFullProcessWithCaptcha
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import org.jetbrains.anko.doAsync

internal class RemoteSignUpFragmentCreateFullProcessWithCaptchaInlinedApplyLambda1(
        private val fragment: SignUpRemoteOneFragment,
        private val remoteFragment: RemoteSignUpFragment,
        private val stateCallback: StateCallback<CreateFullProcessWithCaptcha>,
) : Function1<ISignUpRemoteOneViewModel.Bundle, Unit> {
    override fun invoke(bundle: ISignUpRemoteOneViewModel.Bundle) {
        remoteFragment.showProgressLoading()
        remoteFragment.isSimple = false
        // Anko runs the logging on a background thread, and the request does not wait for it.
        fragment.doAsync {
            remoteFragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_remote_screen_2"))
        }
        // A bundle that is not Full throws ClassCastException here, after the analytics task is
        // queued.
        val fullBundle = bundle as ISignUpRemoteOneViewModel.Bundle.Full
        // Both captcha fields are required. If captchaVO is null, or its id or value is null, an
        // IllegalStateException is thrown before requestNext is called, so no request is sent.
        stateCallback.requestNext(CreateFullProcessWithCaptcha(
                fullBundle.firstName,
                fullBundle.middleName,
                fullBundle.lastName,
                fullBundle.birthday,
                fullBundle.birthPlace,
                fullBundle.inn,
                fullBundle.snils,
                fullBundle.passportNum,
                fullBundle.passportDate,
                fullBundle.passportIssuedName,
                fullBundle.passportIssuedCode,
                fullBundle.zipCode,
                fullBundle.region,
                fullBundle.city,
                fullBundle.street,
                fullBundle.house,
                fullBundle.building,
                fullBundle.flat,
                fullBundle.phoneNumber,
                fullBundle.email,
                fullBundle.password,
                fullBundle.emailAdvertAccepted,
                fullBundle.captchaVO?.id ?: throw IllegalStateException("Captcha id should be set"),
                fullBundle.captchaVO?.value ?: throw IllegalStateException("Captcha value should be set"),
                fullBundle.file1,
                fullBundle.file2,
                fullBundle.file3,
        ))
    }
}
