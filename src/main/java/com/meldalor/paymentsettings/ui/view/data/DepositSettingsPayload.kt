/*
 * Holds no fields, so parceling writes only an int marker of 1, and the Creator reads that marker
 * back to build a fresh payload.
 */
package com.meldalor.paymentsettings.ui.view.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.navigation.android.screen.BaseScreenPayload

/**
 * Пейлоуд для Экрана Настроек Пополнения
 */
class DepositSettingsPayload() : BaseScreenPayload() {

    companion object {
        /**
         * JvmField turns CREATOR into a static field, which Android's Parcelable reading requires.
         */
        @JvmField
        val CREATOR = Creator()
    }

    class Creator() : Parcelable.Creator<DepositSettingsPayload?> {
        override fun createFromParcel(parcel: Parcel): DepositSettingsPayload? {
            // A zero marker gives null, and any nonzero marker gives a new empty instance.
            return if (parcel.readInt() != 0) DepositSettingsPayload() else null
        }

        override fun newArray(size: Int): Array<DepositSettingsPayload?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
