/*
 * Contract for the splash view model: it exposes the startup outcome, lets the view retry config
 * loading and reports opened pushes.
 */
package com.meldalor.splash.commons.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.splash.commons.fon.ui.vo.StartupResult

interface ISplashViewModel : IViewModel {
    val startupResult: LiveData<StartupResult>
    fun retryConfigRetrieval()
    fun sendPushOpenedReport(pushId: String, buttonId: String?)
}
