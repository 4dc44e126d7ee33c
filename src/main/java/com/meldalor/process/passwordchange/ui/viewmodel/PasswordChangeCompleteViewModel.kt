/*
 * Backs the completion screen. It takes orchestrator states tagged "complete" through the base
 * class and exposes a fixed success text resource.
 */
package com.meldalor.process.passwordchange.ui.viewmodel

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.orchestrator.IPasswordChangeOrchestratorViewModel

/**
 * Реализация вью модельки экрана [com.meldalor.process.passwordchange.ui.view.PasswordChangeCompleteFragment].
 */
class PasswordChangeCompleteViewModel(
    rx: RxEnvironment,
    orchestrator: IPasswordChangeOrchestratorViewModel,
) : BasePasswordChangeViewModel<PasswordChangeViewState.CompleteViewState>(rx, orchestrator),
    IPasswordChangeCompleteViewModel {

    /**
     * The base class compares each orchestrator state's tag with this value, so it must match the
     * tag the orchestrator gives completion states.
     */
    override val viewStateTag: String = "complete"

    /**
     * This is a getter, so each read creates a new StringVO.Resource wrapping the same string
     * resource id.
     */
    override val completionDescription: StringVO
        get() = StringVO.Resource(R.string.password_recovery_success)
}
