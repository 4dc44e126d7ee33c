/*
 * Handles submission of the first remote sign-up screen in full mode. It shows the progress
 * indicator and clears isSimple on the remote fragment. It then logs an analytics event off the
 * main thread, copies the fields of the full bundle into a CreateFullProcess request and passes
 * that request to the state callback. The caller invokes it as a one-argument function with the
 * form bundle.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.registration.model.reg_remote.CreateFullProcess
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import org.jetbrains.anko.doAsync

internal class RemoteSignUpFragmentCreateFullProcessInlinedApplyLambda1(
        private val fragment: SignUpRemoteOneFragment,
        private val remoteFragment: RemoteSignUpFragment,
        private val stateCallback: StateCallback<CreateFullProcess>,
) : Function1<ISignUpRemoteOneViewModel.Bundle, Unit> {
    override fun invoke(bundle: ISignUpRemoteOneViewModel.Bundle) {
        remoteFragment.showProgressLoading()
        remoteFragment.isSimple = false
        // Anko doAsync runs the logging on a background thread, so the request below does not wait
        // for it.
        fragment.doAsync {
            remoteFragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_remote_screen_2"))
        }
        // Throws ClassCastException if the bundle is not Full, and by then the analytics task is
        // already queued.
        val fullBundle = bundle as ISignUpRemoteOneViewModel.Bundle.Full
        // Arguments are positional and follow the CreateFullProcess constructor order, with the
        // last one passed as null.
        stateCallback.requestNext(CreateFullProcess(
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
                fullBundle.file1,
                fullBundle.file2,
                fullBundle.file3,
                null,
        ))
    }
}
