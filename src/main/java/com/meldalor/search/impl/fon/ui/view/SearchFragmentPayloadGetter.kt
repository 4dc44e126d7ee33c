/*
 * Supplies the Parcelable stored under the "payload" key of the fragment's arguments; missing
 * arguments and a missing key both throw UninitializedPropertyAccessException naming
 * SearchPayload.
 */
package com.meldalor.search.impl.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.search.api.ui.payload.SearchPayload
import kotlin.UninitializedPropertyAccessException

internal class SearchFragmentPayloadGetter(
    private val fragment: Fragment,
) : () -> Parcelable {
    override fun invoke(): Parcelable = fragment.arguments?.getParcelable("payload")
        ?: throw UninitializedPropertyAccessException("${SearchPayload::class.java.canonicalName} missing")
}
