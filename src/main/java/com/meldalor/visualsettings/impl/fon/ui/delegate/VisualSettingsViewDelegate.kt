/*
 * Connects the view-model delegate's mode and theme outputs to this view's updateMode and
 * changeTheme, which subclasses still implement.
 */
package com.meldalor.visualsettings.impl.fon.ui.delegate

import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner

abstract class VisualSettingsViewDelegate(
    private val vmDelegate: IVisualSettingsVMDelegate
) : IVisualSettingsViewDelegate {

    /**
     * Subclasses that override observe must call super, or they stop getting mode and theme
     * updates.
     */
    @CallSuper
    override fun observe(lifecycleOwner: LifecycleOwner) {
        vmDelegate.settingsMode.observe(lifecycleOwner, ::updateMode)
        vmDelegate.themeChangedEvent.observe(lifecycleOwner, ::changeTheme)
    }

}
