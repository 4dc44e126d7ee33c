/*
 * Reads the SuperexpressOutcomesPayload under the "payload" argument key on every call; if the
 * arguments are absent or the key holds nothing, it throws UninitializedPropertyAccessException
 * naming the class plus " missing".
 */
package com.meldalor.superexpress.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.superexpress.ui.data.SuperexpressOutcomesPayload
import kotlin.UninitializedPropertyAccessException

class SuperexpressOutcomesFragmentSpecialInlinedGetPayloadClosure(
    private val fragment: Fragment
) : (() -> SuperexpressOutcomesPayload) {

    override fun invoke(): SuperexpressOutcomesPayload = fragment.arguments?.getParcelable<SuperexpressOutcomesPayload>("payload")
        ?: throw UninitializedPropertyAccessException(SuperexpressOutcomesPayload::class.java.canonicalName + " missing")
}
