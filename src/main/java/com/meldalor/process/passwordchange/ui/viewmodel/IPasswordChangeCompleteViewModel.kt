package com.meldalor.process.passwordchange.ui.viewmodel

import com.meldalor.core.vo.StringVO
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState

/**
 * Интерфейс вью модельки экрана [com.meldalor.process.passwordchange.ui.view.PasswordChangeCompleteFragment].
 */
interface IPasswordChangeCompleteViewModel : IBasePasswordChangeViewModel<PasswordChangeViewState.CompleteViewState> {

    /** Описание результата процесса. */
    val completionDescription: StringVO
}
