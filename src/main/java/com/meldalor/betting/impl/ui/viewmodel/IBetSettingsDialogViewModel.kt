package com.meldalor.betting.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.betting.impl.ui.delegate.IBetSettingsVMDelegate
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate

/**
 * ViewModel диалога с настройками ставки
 */
interface IBetSettingsDialogViewModel : IViewModel, ISignUpVMDelegate, IBetSettingsVMDelegate {

	/**
	 * Событие для привлечения внимания к избранным ставкам
	 */
	val attractAttentionToFavouriteBetsEvent: LiveData<Unit>

	/**
	 * Событие для привлечения внимания к золотой ставке
	 */
	val attractAttentionToGoldBetEvent: LiveData<Unit>

}
