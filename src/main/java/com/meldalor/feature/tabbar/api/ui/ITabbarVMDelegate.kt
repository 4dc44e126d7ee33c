package com.meldalor.feature.tabbar.api.ui

import androidx.lifecycle.LiveData
import com.gojuno.koptional.Optional

/**
 * The view model side of the tab bar: the markers (profile events, my-bets actions) and what
 * decides whether the casino tab shows.
 */
interface ITabbarVMDelegate {
    /** first: the profile tab has events to show; second: the my-bets tab has actions to show. */
    val markerData: LiveData<Pair<Boolean, Boolean>>
    val casinoUrl: LiveData<Optional<String>>
    val isTabbarEnabledInWebGames: LiveData<Boolean>
}
