/*
 * Base for phone-change page view models fed by a shared orchestrator. Only orchestrator states
 * whose tag matches viewStateTag reach a page, and each matching state is switched into that
 * page's own LiveData stream.
 */
package com.meldalor.process.phonechange.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.ProcessPageViewModel
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState
import com.meldalor.process.phonechange.ui.viewmodel.orchestrator.IPhoneChangeOrchestratorViewModel

abstract class BasePhoneChangeViewModel<S : PhoneChangeViewState>(
    rx: RxEnvironment,
    protected val orchestrator: IPhoneChangeOrchestratorViewModel
) :
    ProcessPageViewModel(rx), IBasePhoneChangeViewModel<S> {

    abstract val viewStateTag: String

    override val viewState: LiveData<S> = orchestrator.viewState.filter {
        it.tag == viewStateTag
    }.switchMap { state -> createStatesFlow(state as S) }

    /**
     * The default stream just holds the matching state; overriders can emit later states starting
     * from it.
     */
    open fun createStatesFlow(initialState: S): LiveData<S> {
        return MutableLiveData<S>(initialState)
    }

}
