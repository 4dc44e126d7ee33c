/*
 * Reads the Parcelable stored under the "payload" key of the fragment's arguments on every call,
 * throwing UninitializedPropertyAccessException when the arguments or that entry are absent.
 */
package com.solrerix.worldcup.impl.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.solrerix.worldcup.api.ui.data.WorldCupPayload
import kotlin.UninitializedPropertyAccessException

class WorldCupPayloadProvider(
    private val fragment: Fragment
) : () -> Parcelable {
    override fun invoke(): Parcelable {
        return fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException(
                "${WorldCupPayload::class.java.canonicalName} missing"
            )
    }
}
