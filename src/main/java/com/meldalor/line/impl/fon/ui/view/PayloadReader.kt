/*
 * Returns the Parcelable stored under the "payload" argument key of the fragment. It throws
 * UninitializedPropertyAccessException naming LinePayload when the arguments or that entry are
 * absent.
 */
package com.meldalor.line.impl.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.line.api.ui.data.LinePayload

class PayloadReader(
        private val fragment: Fragment
) : () -> Parcelable {

    override fun invoke(): Parcelable = with(fragment.arguments) {
        this?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException("${LinePayload::class.java.canonicalName} missing")
    }
}
