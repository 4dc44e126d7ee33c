/*
 * Declares what a native quick games lobby screen can observe and call: a list state stream, a
 * one-off URL opening event, a reload action and a game-click action, plus web, tab bar and
 * unauthorized controls behaviour.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view_model

import androidx.lifecycle.LiveData

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

interface IQuickGamesNativeLobbyViewModel : IWebViewModel,
    ITabbarVMDelegate,
    IUnauthorizedControlsVMDelegate {

    val openUrlEvent: SingleLiveEvent<IViewObject>
    val quickGames: LiveData<IViewObject>

    fun onQuickGameClicked(title: String, alias: String)

    fun loadQuickGames()
}
