/*
 * Reads the Parcelable stored under "payload" in a fragment's arguments. It throws
 * UninitializedPropertyAccessException naming HelpCenterPayload when the arguments or that entry
 * are missing.
 */
package com.meldalor.helpcenter.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.helpcenter.ui.data.HelpCenterPayload

class HelpCenterFragmentSpecialInlinedGetPayloadClosure(
    private val fragment: Fragment,
) : () -> Parcelable {
    override fun invoke(): Parcelable =
        fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException(HelpCenterPayload::class.java.canonicalName + " missing")
}
