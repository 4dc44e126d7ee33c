/*
 * Carries the bonuses screen's navigation arguments and stores them in a Parcel as three strings
 * in a fixed order. The two enums are stored by constant name, and promocode may be null.
 */
package com.solrerix.ui.bonuses.api.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

data class BonusesPayloadV2(
    val actionType: ActionType = ActionType.ACTION_OPEN,
    val pageType: BonusesPageType = BonusesPageType.BONUSES,
    val promocode: String? = null
) : BaseScreenPayload(ScreenKind.BONUSES) {

    enum class ActionType {
        ACTION_OPEN,
        ACTION_ENTER_PROMO_CODE
    }

    fun isEnterPromoCodeAction(): Boolean = actionType == ActionType.ACTION_ENTER_PROMO_CODE

    /**
     * The write order must match the read order in createFromParcel, or the fields would be read
     * into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(actionType.name)
            writeString(pageType.name)
            writeString(promocode)
        }
    }

    companion object CREATOR : Parcelable.Creator<BonusesPayloadV2> {

        /**
         * Fields are read in the order they were written. valueOf throws if a string is not a
         * constant of its enum, and !! throws if it is null.
         */
        override fun createFromParcel(parcel: Parcel): BonusesPayloadV2 = with(parcel) {
            BonusesPayloadV2(
                actionType = ActionType.valueOf(readString()!!),
                pageType = BonusesPageType.valueOf(readString()!!),
                promocode = readString(),
            )
        }

        override fun newArray(size: Int): Array<BonusesPayloadV2?> = arrayOfNulls(size)
    }
}
