/*
 * Carries the rules page URL and a required confirmation object to the rules acceptance screen as
 * a Parcelable. writeToParcel writes the URL and then the serialized confirmation, and the Creator
 * reads them back in that same order, so the two methods must always change together.
 */
package com.meldalor.rules.ui.data

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.meldalor.data.dto.RulesConfirmationDTO
import com.meldalor.navigation.android.screen.BaseScreenPayload

@SuppressLint("ParcelCreator")
class RulesAcceptancePayload(
    val url: String,
    val rulesConfirmationDTO: RulesConfirmationDTO.Required
) : BaseScreenPayload() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RulesAcceptancePayload> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeSerializable(rulesConfirmationDTO)
    }

    class Creator : Parcelable.Creator<RulesAcceptancePayload> {

        override fun createFromParcel(source: Parcel): RulesAcceptancePayload {
            return RulesAcceptancePayload(
                url = source.readString(),
                rulesConfirmationDTO = source.readSerializable() as RulesConfirmationDTO.Required
            )
        }

        override fun newArray(size: Int): Array<RulesAcceptancePayload?> = arrayOfNulls(size)
    }
}
