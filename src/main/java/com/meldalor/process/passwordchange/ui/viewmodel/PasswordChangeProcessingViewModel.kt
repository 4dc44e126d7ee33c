/*
 * Drives the processing step of a password change. It only adds its own view-state tag to the base
 * class and declares no fields, validation or actions.
 */
package com.meldalor.process.passwordchange.ui.viewmodel

import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

class PasswordChangeProcessingViewModel(
        rx: RxEnvironment,
        orchestrator: IPasswordChangeOrchestratorViewModel
) : BasePasswordChangeViewModel<PasswordChangeViewState.ProcessingViewState>(rx, orchestrator), IPasswordChangeProcessingViewModel {

    override val viewStateTag: String = "processing"

}
