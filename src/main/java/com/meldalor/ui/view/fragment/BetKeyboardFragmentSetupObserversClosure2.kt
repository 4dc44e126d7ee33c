/*
 * Combines four stream values into a Triple: the first and third inputs pass through, and the
 * middle value is true only when BetModeAvailable's canSelect holds and the selected type is not
 * SYSTEM.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.ui.view.custom.view.BetTypeSelector.BetType

import io.reactivex.functions.Function4

internal object BetKeyboardFragmentSetupObserversClosure2: Function4<Boolean, BetType, Boolean, HashMap<BetType, Boolean>, Triple<Boolean, Boolean, Boolean>> {
    override fun apply(
            isFavoriteBetsOn: Boolean,
            selectedBetType: BetType,
            isFreeBetAvailable: Boolean,
            couponsItems: HashMap<BetType, Boolean>
    ) = Triple(
            isFavoriteBetsOn,
            BetKeyboardFragment.BetModeAvailable(
                    selectedBetType,
                    couponsItems[selectedBetType] ?: false
            ).canSelect && selectedBetType != BetType.SYSTEM,
            isFreeBetAvailable
    )
}
