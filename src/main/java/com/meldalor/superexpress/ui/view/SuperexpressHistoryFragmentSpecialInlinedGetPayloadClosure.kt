/*
 * Reads the SuperexpressHistoryPayload parcelable stored under the "payload" key of the fragment's
 * arguments, anew on each call.
 */
package com.meldalor.superexpress.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.superexpress.ui.data.SuperexpressHistoryPayload
import kotlin.UninitializedPropertyAccessException

class SuperexpressHistoryFragmentSpecialInlinedGetPayloadClosure(private val fragment: Fragment) : () -> SuperexpressHistoryPayload {

    /**
     * Missing arguments and a missing entry both end in an UninitializedPropertyAccessException
     * naming the payload class, never a null result.
     */
    override fun invoke(): SuperexpressHistoryPayload =
            fragment.arguments?.getParcelable<SuperexpressHistoryPayload>("payload")
                    ?: throw UninitializedPropertyAccessException(SuperexpressHistoryPayload::class.java.canonicalName + " missing")
}
