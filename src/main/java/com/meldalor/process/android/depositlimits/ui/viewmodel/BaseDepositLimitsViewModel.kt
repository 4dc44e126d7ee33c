/*
 * Base for the deposit limits page view models. It gives subclasses the orchestrator and the
 * feature flags, and builds each page's view state from the orchestrator's one shared stream of
 * states. Each subclass supplies viewStateTag, and states whose tag matches it are cast to that
 * page's state type S.
 */
package com.meldalor.process.android.depositlimits.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.android.extension.map
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ext.filter
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.android.depositlimits.ui.viewmodel.orchestrator.IDepositLimitsOrchestratorViewModel
import com.meldalor.process.commons.ui.viewmodel.ProcessPageViewModel

abstract class BaseDepositLimitsViewModel<S : DepositLimitsViewState>(
    scopeProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    protected val orchestrator: IDepositLimitsOrchestratorViewModel,
    protected val appFeatures: IAppFeatures,
) : ProcessPageViewModel(scopeProvider, schedulerProvider), IBaseDepositLimitsViewModel<S> {

    /**
     * Must equal the tag on the states meant for this page, for example "createProcess" in the
     * create view model.
     */
    abstract val viewStateTag: String

    override val useBettingTermsV2 = appFeatures.useBettingTermsV2

    // only the states tagged for this page reach it
    override val viewState: LiveData<S> = orchestrator.viewState
        .filter { it.tag == viewStateTag }
        .map { it as S }
}
