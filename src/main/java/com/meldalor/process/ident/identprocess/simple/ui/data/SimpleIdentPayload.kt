/*
 * Carries an optional process id and a sign-up-completion flag between screens as a Parcelable.
 */
package com.meldalor.process.ident.identprocess.simple.ui.data

import android.os.Parcel
import android.os.Parcelable

class SimpleIdentPayload(
        val processId: String?,
        val isTriggeredBySignUpCompletion: Boolean
) : Parcelable{
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(processId)
        // Stored as 1 or 0; the constructor treats any non-zero int as true.
        dest.writeInt(if (isTriggeredBySignUpCompletion) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimpleIdentPayload> = object : Parcelable.Creator<SimpleIdentPayload> {
            override fun createFromParcel(source: Parcel) = SimpleIdentPayload(source)

            override fun newArray(size: Int)= arrayOfNulls<SimpleIdentPayload?>(size)
        }
    }

    /**
     * Reads the string before the int, the same order writeToParcel writes them; changing the
     * order on only one side would misread both fields.
     */
    private constructor(input: Parcel) : this(
            processId = input.readString(),
            isTriggeredBySignUpCompletion = input.readInt() != 0
    )

}
