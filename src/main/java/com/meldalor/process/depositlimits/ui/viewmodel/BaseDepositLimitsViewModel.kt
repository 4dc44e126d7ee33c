/*
 * Base for the deposit limits page view models. Each subclass sees the orchestrator's shared
 * view-state stream narrowed to the states whose tag equals its own viewStateTag. Those states are
 * then cast to the subclass's state type S.
 */
package com.meldalor.process.depositlimits.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.map
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.ProcessPageViewModel
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel

abstract class BaseDepositLimitsViewModel<S : DepositLimitsViewState>(
        rx: RxEnvironment,
        protected val orchestrator: IDepositLimitsOrchestratorViewModel
) : ProcessPageViewModel(rx), IBaseDepositLimitsViewModel<S> {

    abstract val viewStateTag: String

    /**
     * The cast to S is unchecked, so each tag must belong to exactly one state subtype, or a
     * mismatched state fails at the cast.
     */
    override val viewState: LiveData<S> =
            orchestrator.viewState
                    .filter { it.tag == viewStateTag }
                    .map { it as S }
}
