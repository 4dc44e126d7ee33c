/*
 * Combines favorites with the current bet type: the flag stays true only for Regular bets, while
 * the favorite list passes through unchanged, so any other bet type forces the flag to false.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.BetType
import com.meldalor.data.vo.FavoriteBetVO

import io.reactivex.functions.BiFunction

internal object BetKeyboardFragmentSetupObserversClosure36: BiFunction<Pair<Boolean, List<FavoriteBetVO>>, BetType, Pair<Boolean, List<FavoriteBetVO>>> {
    override fun apply(favorites: Pair<Boolean, List<FavoriteBetVO>>, betType: BetType) =
            Pair(favorites.first && betType is BetType.Regular, favorites.second)
}
