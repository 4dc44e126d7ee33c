/*
 * Carries a view's superclass state and an extra Bundle through a Parcel. The Bundle is written
 * after the base state and read back in that same order by the parcel constructor that CREATOR
 * calls.
 */
package com.meldalor.android.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import kotlin.jvm.JvmStatic

class ViewSavedState : View.BaseSavedState {

    var bundle: Bundle = Bundle.EMPTY

    constructor(superState: Parcelable?) : super(superState)

    constructor(parcel: Parcel) : super(parcel) {
        // A null read falls back to the shared empty bundle.
        bundle = parcel.readBundle(this::class.java.classLoader) ?: Bundle.EMPTY
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeBundle(bundle)
    }

    companion object CREATOR : Parcelable.Creator<ViewSavedState> {

        @JvmStatic
        override fun createFromParcel(parcel: Parcel): ViewSavedState = ViewSavedState(parcel)

        @JvmStatic
        override fun newArray(size: Int): Array<ViewSavedState?> = arrayOfNulls(size)
    }
}
