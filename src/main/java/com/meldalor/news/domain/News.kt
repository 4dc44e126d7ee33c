/*
 * Defines a news item that Android can pass between components inside a Parcel. writeToParcel
 * writes the fields in a fixed order, and the CREATOR reads them back in that same order, so the
 * two lists must always change together. The nullable StringVO fields are written as Serializable
 * values. The optional Button follows an Int presence flag and is written and read by the nested
 * Button's own methods.
 */
package com.meldalor.news.domain

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.vo.StringVO

data class News(
    val id: String,
    val caption: StringVO?,
    val datetimePublic: StringVO?,
    val pictureLargeUrl: String?,
    val region: StringVO?,
    val amount: StringVO?,
    val body: String?,
    val button: Button?
) : Parcelable {
    /**
     * Button writes its caption before its url, and its CREATOR reads them in that order. News
     * calls both methods directly, so this layout is part of the News parcel format too.
     */
    data class Button(
        val caption: StringVO,
        val url: String
    ): Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(caption)
            parcel.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<Button> {
            override fun createFromParcel(parcel: Parcel): Button {
                return Button(
                    caption = parcel.readSerializable() as StringVO,
                    url = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Button?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(caption)
        parcel.writeSerializable(datetimePublic)
        parcel.writeString(pictureLargeUrl)
        parcel.writeSerializable(region)
        parcel.writeSerializable(amount)
        parcel.writeString(body)
        // presence flag followed by the button itself
        if (button != null) {
            parcel.writeInt(1)
            button.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<News> {
        override fun createFromParcel(parcel: Parcel): News {
            return News(
                id = parcel.readString(),
                caption = parcel.readSerializable() as StringVO?,
                datetimePublic = parcel.readSerializable() as StringVO?,
                pictureLargeUrl = parcel.readString(),
                region = parcel.readSerializable() as StringVO?,
                amount = parcel.readSerializable() as StringVO?,
                body = parcel.readString(),
                button = if (parcel.readInt() != 0) Button.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<News?> {
            return arrayOfNulls(size)
        }
    }
}
