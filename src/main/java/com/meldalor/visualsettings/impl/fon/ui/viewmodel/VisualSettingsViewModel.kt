/*
 * View model for the visual settings screen that forwards every IVisualSettingsVMDelegate member
 * to the injected delegate and exposes the screen state as LiveData.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsVMDelegate
import com.meldalor.visualsettings.impl.fon.ui.vo.VisualSettingsState
import javax.inject.Inject

class VisualSettingsViewModel @Inject constructor(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val visualSettingsVMDelegate: IVisualSettingsVMDelegate
) : BaseViewModel(scopesProvider, schedulersProvider), IVisualSettingsViewModel, IVisualSettingsVMDelegate by visualSettingsVMDelegate {

    /**
     * Mutable here so it can be filled, while IVisualSettingsViewModel exposes it only as
     * LiveData.
     */
    override val state = MutableLiveData<VisualSettingsState>()

    init {
        // Runs once at construction, handing rxVisualSettingsState and state to subscribeTo.
        subscribeTo(rxVisualSettingsState, state)
    }

}
