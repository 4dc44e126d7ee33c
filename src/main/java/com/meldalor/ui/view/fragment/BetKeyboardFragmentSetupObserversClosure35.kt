/*
 * Turns favorite-bet settings into a pair of the on/off flag and the stakes, each converted
 * through FavoriteBetVO.fromValue in their original order.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.settings.FavoriteBetsSettings
import com.meldalor.data.vo.FavoriteBetVO

import io.reactivex.functions.Function

internal object BetKeyboardFragmentSetupObserversClosure35: Function<FavoriteBetsSettings, Pair<Boolean, List<FavoriteBetVO>>> {
    override fun apply(t: FavoriteBetsSettings) = Pair(t.isFavoriteBetsOn, t.stakes.map { FavoriteBetVO.fromValue(it) })
}
