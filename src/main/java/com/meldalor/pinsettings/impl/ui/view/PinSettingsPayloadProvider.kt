/*
 * Returns the Parcelable stored under the "payload" key of a fragment's arguments. When the
 * fragment has no arguments or no such entry, it throws UninitializedPropertyAccessException with
 * a message that names PinSettingsPayload.
 */
package com.meldalor.pinsettings.impl.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.core.commons.payload.PinSettingsPayload
import kotlin.UninitializedPropertyAccessException

class PinSettingsPayloadProvider(private val fragment: Fragment) :
    () -> Parcelable {
    override fun invoke(): Parcelable {
        return fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException(
                PinSettingsPayload::class
                    .java
                    .canonicalName + " missing"
            )
    }
}
