/*
 * Screen payload for the web-process screen that carries a url and the process to run, and it
 * implements parceling by hand. writeToParcel writes the url and then the process, and CREATOR
 * reads them back in that same order.
 */
package com.meldalor.process.web.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload
import kotlinx.parcelize.Parcelize

class ProcessWebPayload(
    val url: String,
    val process: Process
) : BaseScreenPayload(ScreenKind.WEB_PROCESS) {

    /**
     * There are three process variants, and only SignUp carries data, namely its optional query
     * parameters.
     */
    sealed class Process : Parcelable {
        @Parcelize
        object Ident : Process()

        @Parcelize
        data class SignUp(val queryParameters: Map<String, String>? = null) : Process()

        @Parcelize
        object VideoIdent : Process()
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProcessWebPayload> {
            override fun createFromParcel(parcel: Parcel) =
                ProcessWebPayload(parcel.readString()!!, parcel.readParcelable(ProcessWebPayload::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<ProcessWebPayload?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeParcelable(process, flags)
    }
}
