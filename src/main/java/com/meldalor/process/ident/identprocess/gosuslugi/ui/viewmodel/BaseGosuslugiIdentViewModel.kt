package com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.ident.identprocess.common.ui.viewmodel.IdentPageViewModel
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.orchestrator.IGosuslugiIdentOrchestratorViewModel

/**
 * Base view model for one screen of the flow: it reacts only to orchestrator states whose tag
 * equals viewStateTag.
 */
abstract class BaseGosuslugiIdentViewModel<State : GosuslugiIdentViewState>(
    rx: RxEnvironment,
    protected val orchestrator: IGosuslugiIdentOrchestratorViewModel,
) : IdentPageViewModel(
    rx,
    orchestrator
), IBaseGosuslugiIdentViewModel<State> {
    /** Используется для маппинга состояний оркестратора на состояния конкретно данного view model */
    abstract val viewStateTag: String

    /**
     * Orchestrator states with other tags are dropped. Each matching state replaces the previous
     * flow through switchMap.
     */
    override val viewState: LiveData<State> =
        orchestrator.viewState
            .filter { it.tag == viewStateTag }
            .switchMap {
                // The cast relies on each tag belonging to exactly one State subtype. A wrong
                // pairing fails only when the state is used as State.
                @Suppress("UNCHECKED_CAST")
                createStatesFlow(it as State)
            }

    /**
     * [LiveData], транслирующий обновления состояния процесса идентификации. По умолчанию
     * отдаёт только текущее состояние
     *
     * @param initialState Текущее состояние
     * @return [LiveData] событий состояний
     */
    open fun createStatesFlow(initialState: State): LiveData<State> =
        MutableLiveData(initialState)
}
