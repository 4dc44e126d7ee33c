/*
 * Lazily reads the fragment's Parcelable argument stored under "payload".
 */
package com.meldalor.webgames.impl.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.webgames.api.ui.data.WebGamesPayload

private class WebGamesPayloadLookup(private val fragment: Fragment) : () -> Parcelable {
    /**
     * Throws when the fragment has no arguments or no value under that key, rather than returning
     * null.
     */
    override fun invoke(): Parcelable = fragment.arguments
        ?.getParcelable<Parcelable>("payload")
        ?: throw UninitializedPropertyAccessException(WebGamesPayload::class.java.canonicalName + " missing")
}
