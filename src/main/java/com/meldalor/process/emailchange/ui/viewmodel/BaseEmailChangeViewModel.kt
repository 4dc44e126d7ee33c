package com.meldalor.process.emailchange.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.util.extensions.filter
import com.meldalor.core.util.extensions.switchMap
import com.meldalor.data.util.RxEnvironment
import com.meldalor.process.core.ui.viewmodel.ProcessPageViewModel
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState
import com.meldalor.process.emailchange.ui.viewmodel.orchestrator.IEmailChangeOrchestratorViewModel

/**
 * Реализация базовой модели отображения для процесса смены email.
 *
 * @param S Тип состояния модели отображения.
 * @property orchestrator Оркестратор процесса.
 *
 */
abstract class BaseEmailChangeViewModel<S: EmailChangeViewState>(
    rx: RxEnvironment,
    protected val orchestrator: IEmailChangeOrchestratorViewModel
) : ProcessPageViewModel(rx), IBaseEmailChangeViewModel<S> {

    /**
     * Тег для ограничения [IEmailChangeOrchestratorViewModel.viewState], который
     * задаётся наследниками.
     *
     */
    abstract val viewStateTag: String

    /**
     * Состояние модели отображения.
     *
     */
    override val viewState: LiveData<S> = orchestrator.viewState
        .filter { it.tag == viewStateTag }
        .switchMap { createStatesFlow(it as S) }

    /**
     * Создание стрима состояний для модели.
     *
     * @param initialState Состояние полученное из [IEmailChangeOrchestratorViewModel.viewState].
     * Примитивная реализация возвращает стрим состояний состоящий из initialState.
     *
     * @return Стрим состояний.
     *
     */
    open fun createStatesFlow(initialState: S): LiveData<S> = MutableLiveData(initialState)
}
