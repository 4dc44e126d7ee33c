/*
 * Gives the fragment a function that returns its required search payload, throwing instead of ever
 * returning null.
 */
package com.meldalor.search.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.search.ui.data.SearchPayload

/**
 * Reads the [SearchPayload] passed to the fragment in its arguments.
 */
class SearchFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment) : Function0<SearchPayload> {
    override fun invoke(): SearchPayload {
        val payload = fragment.arguments?.getParcelable<SearchPayload>("payload")
        // Missing arguments and an absent or null "payload" entry both throw, with the payload
        // class name followed by " missing" as the message.
        return payload ?: throw UninitializedPropertyAccessException(
            SearchPayload::class.java.canonicalName + " missing"
        )
    }
}
