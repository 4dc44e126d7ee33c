/*
 * Exposes the debug screen's read-only state: the test-process link details and a device security
 * summary text.
 */
package com.meldalor.debugsettings.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IDebugSettingsViewModel : IViewModel {
    val testProcessesInfo: LiveData<TestProcessesInfo>
    val securityInfo: LiveData<String>
}
