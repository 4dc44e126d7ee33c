/*
 * Hands out the Parcelable stored under the "payload" key of the fragment's arguments, reading the
 * bundle anew at each call.
 */
package com.meldalor.top.impl.fon.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.top.api.ui.data.TopPayload
import kotlin.UninitializedPropertyAccessException

/**
 * Достаёт payload из аргументов фрагмента, при его отсутствии бросает исключение.
 */
class TopFragmentSpecialGetPayload1(private val fragment: Fragment) : () -> Parcelable {
    /**
     * A null arguments bundle and a missing key both end in the same exception, whose message
     * names the TopPayload class rather than the key.
     */
    override fun invoke(): Parcelable =
        fragment.arguments?.getParcelable("payload")
            ?: throw UninitializedPropertyAccessException("${TopPayload::class.java.canonicalName} missing")
}
