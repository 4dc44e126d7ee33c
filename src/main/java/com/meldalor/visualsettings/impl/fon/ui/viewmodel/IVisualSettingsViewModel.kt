/*
 * Contract for the visual settings view model: it combines the common view-model interface and the
 * delegate's members with a read-only state stream.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.visualsettings.impl.fon.ui.delegate.IVisualSettingsVMDelegate
import com.meldalor.visualsettings.impl.fon.ui.vo.VisualSettingsState

interface IVisualSettingsViewModel : IViewModel, IVisualSettingsVMDelegate {

    val state: LiveData<VisualSettingsState>

}
