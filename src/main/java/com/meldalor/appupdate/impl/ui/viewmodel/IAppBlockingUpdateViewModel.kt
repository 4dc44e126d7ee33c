/*
 * Contract for the blocking update screen: observable screen state, one-shot navigation, and the
 * two user actions.
 */
package com.meldalor.appupdate.impl.ui.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.meldalor.appupdate.impl.ui.data.AppUpdateState
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.navigation.api.screen.BaseScreenPayload
import java.io.File

interface IAppBlockingUpdateViewModel : IViewModel {
    val state: LiveData<AppUpdateState>
    val routingEvent: SingleLiveEvent<BaseScreenPayload>
    fun downloadAppUpdate(fragmentActivity: FragmentActivity)
    /**
     * The caller passes the APK file; when it is missing, state switches to a download failure.
     */
    fun installApp(fragmentActivity: FragmentActivity, apkFile: File)
}
