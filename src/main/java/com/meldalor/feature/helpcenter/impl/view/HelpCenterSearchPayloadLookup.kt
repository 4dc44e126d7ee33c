/*
 * Builds a zero-argument supplier that reads a Parcelable from a fragment's arguments; nothing is
 * read until invoke runs.
 */
package com.meldalor.feature.helpcenter.impl.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.feature.helpcenter.impl.data.HelpCenterSearchPayload
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Reads the "payload" argument of the fragment, failing when it was not supplied
class HelpCenterSearchPayloadLookup (
    private val fragment : Fragment
) : Lambda<Parcelable>(0), Function0<Parcelable> {

    override fun invoke() : Parcelable {
        // A missing arguments bundle and an absent "payload" key both end in this exception, whose
        // message names HelpCenterSearchPayload although any Parcelable is returned.
        return fragment.arguments?.getParcelable<Parcelable>("payload") ?: throw UninitializedPropertyAccessException(
            HelpCenterSearchPayload::class.java.canonicalName + " missing"
        )
    }
}
