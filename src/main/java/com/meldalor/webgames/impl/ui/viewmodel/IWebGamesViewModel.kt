/*
 * Contract for the web games view model, which adds observable orientation, title and no-sleep
 * state to the web view and tab bar contracts.
 */
package com.meldalor.webgames.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel
import com.meldalor.feature.tabbar.api.ui.ITabbarVMDelegate
import com.meldalor.webgames.impl.ui.view.WebGamesSettings

interface IWebGamesViewModel : IWebViewModel, ITabbarVMDelegate {

    /**
     * Orientation as an Int, for the screen to observe and apply.
     */
    val requestedOrientation: LiveData<Int>
    val title: LiveData<IStringVO>
    val isNoSleepModeEnabled: LiveData<Boolean>

    fun onSearchClick()
    fun updateNoSleepMode(isEnabled: Boolean)
    /**
     * Takes the whole set of flags at once, as one WebGamesSettings value.
     */
    fun updateSettings(settings: WebGamesSettings)

}
