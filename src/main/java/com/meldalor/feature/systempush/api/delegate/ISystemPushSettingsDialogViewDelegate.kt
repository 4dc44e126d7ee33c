/*
 * Subscribes a view to a view model delegate's dialog events and shows the push settings dialog.
 */
package com.meldalor.feature.systempush.api.delegate

import androidx.lifecycle.LifecycleOwner

interface ISystemPushSettingsDialogViewDelegate {

    fun observe(
        lifecycleOwner: LifecycleOwner,
        systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate
    )

    fun showSystemPushSettingsDialog()
}
