/*
 * Contract the splash screen uses: an observable configuration result and a request to fetch
 * again.
 */
package com.meldalor.splash.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.splash.ui.vo.ConfigResult

interface ISplashViewModel : IViewModel {
    val configResult: LiveData<ConfigResult>

    fun retryConfigRetrieval()
}
