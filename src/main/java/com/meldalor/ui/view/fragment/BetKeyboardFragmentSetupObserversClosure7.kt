/*
 * Pairs a selected bet type with a map of per-type flags and returns a BetModeAvailable holding
 * that type and its flag, as an RxJava BiFunction.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.BetTypeSelector
import io.reactivex.functions.BiFunction

internal object BetKeyboardFragmentSetupObserversClosure7 : BiFunction
<BetTypeSelector.BetType, HashMap<BetTypeSelector.BetType, Boolean>, BetKeyboardFragment.BetModeAvailable>
{
    // A type missing from the map counts as false, so an empty map yields BetModeAvailable(event,
    // false).
    override fun apply(
        event: BetTypeSelector.BetType,
        couponsItems: HashMap<BetTypeSelector.BetType, Boolean>
    ):
        BetKeyboardFragment.BetModeAvailable =
        BetKeyboardFragment.BetModeAvailable(event, couponsItems[event] ?: false)
}
