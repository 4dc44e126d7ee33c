/*
 * Contract for the web betting screen's ViewModel. It combines the bottom-sheet and
 * unauthorized-controls delegate APIs, takes event JSON through openEvent and publishes the
 * resulting screen payload on redirectEvent.
 */
package com.meldalor.betting.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.betting.impl.ui.delegate.IBettingWebBottomSheetVMDelegate
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

public interface IBettingWebViewModel :
	IViewModel,
	IBettingWebBottomSheetVMDelegate,
	IUnauthorizedControlsVMDelegate {

	val redirectEvent: LiveData<BaseScreenPayload>

	fun openEvent(json: String)
}
