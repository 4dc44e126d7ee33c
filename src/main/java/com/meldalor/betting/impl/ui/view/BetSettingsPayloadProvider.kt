/*
 * Returns the Parcelable stored under the "payload" key of the fragment's arguments, and throws
 * UninitializedPropertyAccessException when the arguments or that entry are absent.
 */
package com.meldalor.betting.impl.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import kotlin.UninitializedPropertyAccessException

private class BetSettingsPayloadProvider(
    private val fragment: Fragment
) : () -> Parcelable {

    override fun invoke(): Parcelable = fragment.arguments?.getParcelable<Parcelable>("payload")
        ?: throw UninitializedPropertyAccessException("${BetSettingsPayload::class.java.canonicalName} missing")
}
