/*
 * Reads the Parcelable stored under the "payload" key of a fragment's arguments.
 */
package com.meldalor.process.web.ui.view

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.meldalor.process.web.ui.data.ProcessWebPayload
import kotlin.UninitializedPropertyAccessException

class ProcessWebPayloadArgument(private val fragment: Fragment) :
    () -> Parcelable? {

    override fun invoke(): Parcelable? {
        val payload = fragment.arguments?.getParcelable<Parcelable>("payload")
        // Missing arguments or a missing entry both throw an exception naming ProcessWebPayload,
        // so the nullable return type never yields null. The value is read as a plain Parcelable
        // without a type check.
        return payload ?: throw UninitializedPropertyAccessException("${ProcessWebPayload::class.java.canonicalName} missing")
    }
}
