/*
 * Predicate that passes only settings where favorite bets are switched off and drops enabled ones.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.settings.FavoriteBetsSettings

import io.reactivex.functions.Predicate

internal object BetKeyboardFragmentSetupObserversClosure33: Predicate<FavoriteBetsSettings> { override fun test(t: FavoriteBetsSettings) = !t.isFavoriteBetsOn }
