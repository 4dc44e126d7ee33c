/*
 * Carries a QuickGamesType to the native lobby screen and stores it in a Parcel as the enum
 * constant's name. The nested Creator, exposed through the static CREATOR field, rebuilds the
 * payload by looking that name back up.
 */
package com.meldalor.quickgames.api.ui.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.quickgames.api.domain.usecase.models.QuickGamesType

/**
 * Полезная нагрузка для открытия фрагмента с нативным лобби.
 */
data class QuickGamesNativeLobbyPayload(
    val quickGamesType: QuickGamesType
) : BaseScreenPayload(ScreenKind.WEB_QUICK_GAMES_NATIVE_LOBBY) {

    /**
     * Only the enum name is written, so createFromParcel must read exactly one string; enumValueOf
     * throws if the name matches no constant.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(quickGamesType.name)
    }

    class Creator : Parcelable.Creator<QuickGamesNativeLobbyPayload> {
        override fun createFromParcel(source: Parcel) = QuickGamesNativeLobbyPayload(
            quickGamesType = enumValueOf(source.readString()!!),
        )
        override fun newArray(size: Int): Array<QuickGamesNativeLobbyPayload?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuickGamesNativeLobbyPayload> = Creator()
    }
}
