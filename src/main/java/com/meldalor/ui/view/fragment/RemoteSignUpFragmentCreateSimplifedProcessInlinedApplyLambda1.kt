/*
 * Submits the first remote sign-up screen in simple mode. It shows progress and logs an analytics
 * event in the background. It then sends a CreateSimplifiedProcess with only the phone, email,
 * password and three files to the state callback. Unlike the full variants, it leaves isSimple on
 * the remote fragment unchanged.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.controller.IAnalyticController
import com.meldalor.sdk.registration.callback.StateCallback
import com.meldalor.tsupis.registration.model.reg_remote.CreateSimplifiedProcess
import com.meldalor.ui.viewmodel.contract.ISignUpRemoteOneViewModel
import org.jetbrains.anko.doAsync

internal class RemoteSignUpFragmentCreateSimplifedProcessInlinedApplyLambda1(
        private val fragment: SignUpRemoteOneFragment,
        private val remoteFragment: RemoteSignUpFragment,
        private val stateCallback: StateCallback<CreateSimplifiedProcess>,
) : Function1<ISignUpRemoteOneViewModel.Bundle, Unit> {
    override fun invoke(bundle: ISignUpRemoteOneViewModel.Bundle) {
        remoteFragment.showProgressLoading()
        fragment.doAsync {
            remoteFragment.analyticsController.logEvent(IAnalyticController.Event.SingleEvent("reg_remote_simple_screen_2"))
        }
        // Throws ClassCastException if the bundle is not Simple, and by then the analytics task is
        // already queued.
        val simpleBundle = bundle as ISignUpRemoteOneViewModel.Bundle.Simple
        // The last argument is passed as null.
        stateCallback.requestNext(CreateSimplifiedProcess(
                simpleBundle.phoneNumber,
                simpleBundle.email,
                simpleBundle.password,
                simpleBundle.file1,
                simpleBundle.file2,
                simpleBundle.file3,
                null,
        ))
    }
}
