/*
 * Supplies the fragment's TabletSuperexpressContextPayload by reading the Parcelable stored under
 * "payload" in its arguments. A call made when the arguments are null, or lack that key, throws
 * UninitializedPropertyAccessException naming the payload class.
 */
package com.meldalor.superexpress.tablet.ui.view

import androidx.fragment.app.Fragment
import com.meldalor.superexpress.tablet.ui.data.TabletSuperexpressContextPayload

/**
 * Reads the payload from the fragment arguments, failing if it was not passed.
 */
class TabletSuperexpressContextFragmentSpecialInlinedGetPayloadClosure(
    private val fragment: Fragment
) : () -> TabletSuperexpressContextPayload {

    /**
     * Each call reads the arguments again, and the result is not cached.
     */
    override fun invoke(): TabletSuperexpressContextPayload =
        fragment.arguments?.getParcelable<TabletSuperexpressContextPayload>(
            "payload"
        ) ?: throw UninitializedPropertyAccessException(
            "${TabletSuperexpressContextPayload::class.java.canonicalName} missing"
        )
}
