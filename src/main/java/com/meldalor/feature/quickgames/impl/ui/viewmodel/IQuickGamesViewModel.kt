/*
 * Contract for a web view model that also serves as tab bar delegate, emitting URLs to open after
 * init receives a payload.
 */
package com.meldalor.feature.quickgames.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.quickgames.api.ui.data.QuickGamesPayload

interface IQuickGamesViewModel : IWebViewModel, ITabbarVMDelegate {
    //region Events
    val openUrlEvent: LiveData<String>
    //endregion

    fun init(payload: QuickGamesPayload)
}
