/*
 * Currency limit DTO, read from JSON through Gson and sent between Android components as a
 * Parcelable. map turns a list into the form module's LimitDTO of the same name, and the Creator
 * rebuilds an instance from a Parcel in the same field order that writeToParcel writes.
 */
package com.meldalor.tickets.commons.network.support.data

import android.os.Parcel
import android.os.Parcelable

import com.meldalor.form.impl.fon.sdklegacy.model.ButtonDTO
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LimitDTO(
    @SerializedName("currency") val currencyCode: String?,
    val min: String?,
    val max: String?,
    val description: String?,
    val currenciesButton: ButtonDTO?
) : Serializable, Parcelable {

    companion object {

        /**
         * Copies the entries one by one into a new ArrayList, keeping their order, so an empty
         * input gives an empty list; the fully qualified name tells the form module's class apart
         * from this one.
         */
        fun map(limits: List<LimitDTO>): List<com.meldalor.form.impl.fon.sdklegacy.model.LimitDTO> = arrayListOf<com.meldalor.form.impl.fon.sdklegacy.model.LimitDTO>().also {
            limits.forEach { dto ->
                it.add(
                    com.meldalor.form.impl.fon.sdklegacy.model.LimitDTO(
                        dto.currencyCode,
                        dto.min,
                        dto.max,
                        dto.description,
                        dto.currenciesButton
                    )
                )
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LimitDTO> = Creator()
    }

    class Creator : Parcelable.Creator<LimitDTO> {
        /**
         * Reads must follow the exact order of writeToParcel: four strings, then the serialized
         * button; a different order would shift values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): LimitDTO {
            return LimitDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as ButtonDTO?
            )
        }

        override fun newArray(size: Int): Array<LimitDTO?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * currenciesButton is written with writeSerializable, so ButtonDTO must be Serializable for
     * this call and the cast on read to work.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currencyCode)
        out.writeString(min)
        out.writeString(max)
        out.writeString(description)
        out.writeSerializable(currenciesButton)
    }
}
