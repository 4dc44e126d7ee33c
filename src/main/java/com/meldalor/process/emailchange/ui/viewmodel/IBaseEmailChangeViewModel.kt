package com.meldalor.process.emailchange.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.process.core.ui.viewmodel.IProcessPageViewModel
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState

/**
 * Базовая модель отображения для процесса смены email.
 *
 * @param S Обобщение типа отображаемого состояния.
 *
 */
interface IBaseEmailChangeViewModel <S : EmailChangeViewState> : IProcessPageViewModel {
    /**
     * Состояние разметки.
     *
     */
    val viewState: LiveData<S>
}
