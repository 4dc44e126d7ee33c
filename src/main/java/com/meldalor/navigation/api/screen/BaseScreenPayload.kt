/*
 * Parcelable base payload for screens, keyed by a ScreenKind whose toString gives
 * screenNameString.
 */
package com.meldalor.navigation.api.screen

import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import kotlinx.parcelize.Parcelize

@Parcelize
open class BaseScreenPayload(val screenName: ScreenKind) : Parcelable {

    val screenNameString: String get() = screenName.toString()
}
