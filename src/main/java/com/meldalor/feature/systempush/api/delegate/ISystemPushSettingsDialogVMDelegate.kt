/*
 * Lets a view model raise, and a view observe, requests to show the push settings dialog.
 */
package com.meldalor.feature.systempush.api.delegate

import com.meldalor.core.commons.async.livedata.SingleLiveEvent

interface ISystemPushSettingsDialogVMDelegate {

    fun sendShowSystemPushSettingsDialogEvent()

    fun getShowSystemPushSettingsDialogEvent(): SingleLiveEvent<Unit>
}
