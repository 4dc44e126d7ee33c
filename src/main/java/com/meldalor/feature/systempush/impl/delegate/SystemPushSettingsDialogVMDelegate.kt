/*
 * Holds the event a view model fires to request the push settings dialog; views subscribe to it
 * through the getter.
 */
package com.meldalor.feature.systempush.impl.delegate

import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate

import javax.inject.Inject

class SystemPushSettingsDialogVMDelegate @Inject constructor() : ISystemPushSettingsDialogVMDelegate {

    private val showSystemPushSettingsDialogEvent = SingleLiveEvent<Unit>()

    override fun sendShowSystemPushSettingsDialogEvent() {
        // postValue allows calls from any thread, and delivery to observers happens on the main
        // thread.
        showSystemPushSettingsDialogEvent.postValue(Unit)
    }

    override fun getShowSystemPushSettingsDialogEvent() = showSystemPushSettingsDialogEvent
}
