/*
 * Complete page view model: it receives only orchestrator states tagged "complete" and, when the
 * user acknowledges, asks the shared orchestrator to exit the whole process.
 */
package com.meldalor.process.signup.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel

class SignUpCompleteViewModel(
    rx: RxEnvironment,
    orchestrator: ISignUpOrchestratorViewModel
) : BaseSignUpViewModel<SignUpViewState.CompleteViewState>(rx, orchestrator), ISignUpCompleteViewModel {

    /**
     * The base class drops states with any other tag, so this must match the tag on
     * CompleteViewState.
     */
    private val viewStateTag = "complete"

    override fun getViewStateTag(): String  = viewStateTag

    override fun acknowledge() { orchestrator.exitProcess() }
}
