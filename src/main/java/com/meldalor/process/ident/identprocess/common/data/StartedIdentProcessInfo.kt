/*
 * Holds the method and process identifier of a started identification process so they can travel
 * in a Bundle or Intent as a Parcelable. The Parcel constructor reads the two strings in exactly
 * the order writeToParcel writes them, so any new field must be added at the same position in
 * both.
 */
package com.meldalor.process.ident.identprocess.common.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.process.ident.data.IdentMethod

/**
 * Данные о начатом процессе идентификации.
 *
 * @param method Используемый метод идентификации.
 * @param processId Идентификатор процесса идентификации.
 */
data class StartedIdentProcessInfo(
    val method: IdentMethod,
    val processId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    /**
     * Both fields are non-null, so no presence flag is written before the method name.
     */
    constructor(source: Parcel) : this(
        method = IdentMethod.valueOf(source.readString()),
        processId = source.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(method.name)
        writeString(processId)
        Unit
    }

    class Creator : Parcelable.Creator<StartedIdentProcessInfo> {
        override fun createFromParcel(parcel: Parcel): StartedIdentProcessInfo {
            return StartedIdentProcessInfo(parcel)
        }

        override fun newArray(size: Int): Array<StartedIdentProcessInfo?> = arrayOfNulls(size)
    }
}
