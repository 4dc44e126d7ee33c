/*
 * Screen payload for ScreenKind.HISTORY_BETS. Its optional Picker carries a callbackId and a
 * resultPropName, and the picker is null by default.
 */
package com.solrerix.bets.api.ui.data

import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload
import kotlinx.parcelize.Parcelize

@Parcelize
class BettingHistoryPayload(
    val picker: Picker? = null
) : BaseScreenPayload(ScreenKind.HISTORY_BETS) {

    @Parcelize
    class Picker(
        val callbackId: String,
        val resultPropName: String,
    ) : Parcelable
}
