/*
 * Lends a fragment's "payload" argument as a no-argument function, read afresh on each call.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.solrerix.worldcup.api.ui.data.WorldCupEventDetailsPayload

/**
 * Reads the event details payload from the fragment arguments.
 */
class WorldCupEventDetailsFragmentPayloadGetter(
    private val fragment: Fragment
) : Function0<Parcelable> {
    /**
     * Missing arguments or a missing key both throw, naming WorldCupEventDetailsPayload, though
     * the value is only typed as Parcelable.
     */
    override fun invoke(): Parcelable = fragment.arguments?.getParcelable<Parcelable>("payload")
        ?: throw UninitializedPropertyAccessException(
            WorldCupEventDetailsPayload::class.java.canonicalName + " missing"
        )
}
