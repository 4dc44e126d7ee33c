/*
 * Reads the Parcelable under the "payload" argument key of the fragment; a missing arguments
 * bundle or entry throws UninitializedPropertyAccessException naming BettingWebPayload.
 */
package com.meldalor.betting.impl.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.betting.api.ui.data.BettingWebPayload
import kotlin.UninitializedPropertyAccessException

private class BettingWebPayloadProvider(
    private val fragment: Fragment
) : () -> Parcelable {

    override fun invoke(): Parcelable = fragment.arguments?.getParcelable<Parcelable>("payload")
        ?: throw UninitializedPropertyAccessException("${BettingWebPayload::class.java.canonicalName} missing")
}
