package com.meldalor.process.passwordchange.ui.viewmodel

import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState

/**
 * Интерфейс вью модельки экрана
 * [com.meldalor.process.passwordchange.ui.view.PasswordChangeProcessingFragment].
 */
interface IPasswordChangeProcessingViewModel : IBasePasswordChangeViewModel<PasswordChangeViewState.ProcessingViewState>
