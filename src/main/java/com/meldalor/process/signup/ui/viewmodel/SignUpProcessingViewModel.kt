/*
 * Binds the processing step's view state to the orchestrator through BaseSignUpViewModel and adds
 * only the tag "processing", which identifies its ProcessingViewState.
 */
package com.meldalor.process.signup.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.signup.ui.view.data.SignUpViewState
import com.meldalor.process.signup.ui.viewmodel.orchestrator.ISignUpOrchestratorViewModel

class SignUpProcessingViewModel(
    rx: RxEnvironment,
    orchestrator: ISignUpOrchestratorViewModel
) : BaseSignUpViewModel<SignUpViewState.ProcessingViewState>(rx, orchestrator), ISignUpProcessingViewModel {

    override fun getViewStateTag(): String = "processing"
}
