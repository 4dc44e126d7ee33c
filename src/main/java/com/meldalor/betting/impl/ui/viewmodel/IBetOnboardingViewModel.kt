/*
 * Contract for an onboarding ViewModel that exposes screen content as an observable list of view
 * objects.
 */
package com.meldalor.betting.impl.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IBetOnboardingViewModel : IViewModel {
	val state: LiveData<List<IViewObject>>
}
