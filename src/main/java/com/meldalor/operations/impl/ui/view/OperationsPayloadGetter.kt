/*
 * Reads the Parcelable stored under the "payload" argument key on each call.
 */
package com.meldalor.operations.impl.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.operations.api.ui.data.OperationsPayload
import kotlin.UninitializedPropertyAccessException

class OperationsPayloadGetter(private val fragment: Fragment): () -> Parcelable {

    override fun invoke(): Parcelable {
        // Absent arguments or an absent key throw UninitializedPropertyAccessException naming
        // OperationsPayload.
        return fragment.arguments?.getParcelable<Parcelable>("payload")
            ?: throw UninitializedPropertyAccessException("${OperationsPayload::class.java.canonicalName} missing")
    }
}
