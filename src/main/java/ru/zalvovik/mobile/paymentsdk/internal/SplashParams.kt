/*
 * Hand-written Parcelable carrying one parcelable AuthResult for the splash screen. Reading uses
 * this class's class loader and asserts a non-null value. Android finds CREATOR as a static field,
 * which @JvmField exposes.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable

internal data class SplashParams(
    val splashCase: AuthResult
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(splashCase, flags)
    }

    class ParamsParcelCreator : Parcelable.Creator<SplashParams> {

        override fun createFromParcel(parcel: Parcel): SplashParams =
            SplashParams(parcel.readParcelable<AuthResult>(SplashParams::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<SplashParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ParamsParcelCreator()
    }
}
