/*
 * Supplies the fragment's payload by reading the Parcelable stored under the "payload" key in its
 * arguments.
 */
package com.meldalor.responsiblegaming.impl.bycykzru.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.core.commons.payload.ResponsibleGamingPayload
import kotlin.UninitializedPropertyAccessException

class ResponsibleGamingFragmentSpecialGetPayload1(private val fragment: Fragment) : () -> Parcelable {

    override fun invoke(): Parcelable {
        val parcelable = fragment.arguments?.getParcelable<Parcelable>("payload")
        if (parcelable != null) {
            return parcelable
        }
        // Missing arguments and a missing entry both end here, so callers never get null.
        throw UninitializedPropertyAccessException(ResponsibleGamingPayload::class.java.canonicalName + " missing")
    }
}
