/*
 * Carries the optional default page of the my-bets screen through a Parcel. The value is written
 * as a presence flag followed by the enum name.
 */
package com.meldalor.mybets.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class MyBetsPayload(val defaultPageType: MyBetsPageType? = null): BaseScreenPayload(ScreenKind.MY_BETS) {

    /**
     * Writes 0 when defaultPageType is null; for example, Favorites writes 1 and then "Favorites".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val defaultPageType = defaultPageType
        if (defaultPageType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(defaultPageType.name)
        }
    }

    class Creator : Parcelable.Creator<MyBetsPayload> {
        override fun createFromParcel(parcel: Parcel): MyBetsPayload {
            // Reads back the flag and then the name; valueOf throws if the stored name is no
            // longer an enum constant.
            return MyBetsPayload(if (parcel.readInt() == 0) null else MyBetsPageType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<MyBetsPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyBetsPayload> = Creator()
    }
}
