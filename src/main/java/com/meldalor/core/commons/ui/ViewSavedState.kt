/*
 * A view saved state that carries an extra Bundle alongside the parent's superState. writeToParcel
 * writes the super state and then the bundle, and the Parcel constructor reads them back in that
 * same order.
 */
package com.meldalor.core.commons.ui

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View

class ViewSavedState : View.BaseSavedState {

    /**
     * The default is the shared Bundle.EMPTY, so state to save is set by assigning a new Bundle
     * here.
     */
    var bundle: Bundle = Bundle.EMPTY

    constructor(superState: Parcelable) : super(superState)

    constructor(parcel: Parcel) : super(parcel) {
        // A null bundle in the parcel falls back to Bundle.EMPTY, so bundle is never null.
        bundle = parcel.readBundle(javaClass.classLoader) ?: Bundle.EMPTY
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeBundle(bundle)
    }

    companion object CREATOR : Parcelable.Creator<ViewSavedState> {
        @JvmStatic
        override fun createFromParcel(parcel: Parcel): ViewSavedState {
            return ViewSavedState(parcel)
        }

        @JvmStatic
        override fun newArray(size: Int): Array<ViewSavedState?> {
            return arrayOfNulls(size)
        }
    }
}
