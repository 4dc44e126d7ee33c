/*
 * Reads the Parcelable stored under the "payload" key of a fragment's arguments, and throws when
 * it is absent.
 */
package com.meldalor.helpcenter.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.helpcenter.ui.data.HelpCenterSearchPayload

class HelpCenterSearchFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment): (() -> Parcelable) {

    override fun invoke(): Parcelable {
        // Missing arguments and a missing key both reach the throw, whose message names the
        // payload class.
        return fragment.arguments?.getParcelable<Parcelable>("payload")
                ?: throw UninitializedPropertyAccessException("${HelpCenterSearchPayload::class.java.canonicalName} missing")
    }
}
