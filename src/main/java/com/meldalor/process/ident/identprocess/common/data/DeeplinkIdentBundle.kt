/*
 * Maps deeplink path segments to an identification method and carries the result between Android
 * components as a Parcelable. The companion's fromSegments chooses the method, and the Parcel
 * constructor and writeToParcel share one layout: an int flag, then the enum name only when the
 * flag is nonzero.
 */
package com.meldalor.process.ident.identprocess.common.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.process.ident.data.IdentMethod

data class DeeplinkIdentBundle(val method: IdentMethod?) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = Creator()

        /**
         * Branches are checked top to bottom and the first match wins, so segments ["remote",
         * "qiwi"] give REMOTE; if nothing matches, the bundle holds a null method.
         */
        fun fromSegments(segments: List<String>): DeeplinkIdentBundle = when {
            segments.containsAny("initial", "simple") -> DeeplinkIdentBundle(IdentMethod.SIMPLE)
            segments.containsAny("remote") -> DeeplinkIdentBundle(IdentMethod.REMOTE)
            segments.containsAny("meldalor", "bk") -> DeeplinkIdentBundle(IdentMethod.CARD)
            segments.containsAny("qiwi") -> DeeplinkIdentBundle(IdentMethod.QIWI)
            segments.containsAny("gu", "gosident") -> DeeplinkIdentBundle(IdentMethod.GOSUSLUGI)
            else -> DeeplinkIdentBundle(null)
        }

        private fun List<String>.containsAny(vararg elements: String): Boolean =
            elements.any { it in this }
    }

    constructor(source: Parcel) : this(
        method = if (source.readInt() != 0) IdentMethod.valueOf(source.readString()) else null
    )

    override fun describeContents(): Int = 0

    /**
     * The trailing Unit makes the with block return Unit, which the writeToParcel override needs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (method != null) {
            writeInt(1)
            writeString(method.name)
        } else {
            writeInt(0)
        }
        Unit
    }

    class Creator : Parcelable.Creator<DeeplinkIdentBundle> {
        override fun createFromParcel(parcel: Parcel): DeeplinkIdentBundle {
            return DeeplinkIdentBundle(parcel)
        }

        override fun newArray(size: Int): Array<DeeplinkIdentBundle?> = arrayOfNulls(size)
    }
}
