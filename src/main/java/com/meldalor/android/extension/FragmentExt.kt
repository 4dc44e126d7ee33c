/*
 * Stores a Parcelable under the fixed "payload" argument key and reads it back lazily, throwing if
 * it is absent.
 */
package com.meldalor.android.extension

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.UninitializedPropertyAccessException

fun <F : Fragment, P : Parcelable> F.addPayload(payload: P): F {
	// Replaces any existing arguments bundle entirely.
	arguments = Bundle().apply {
		putParcelable("payload", payload)
	}
	return this
}

inline fun <reified P : Parcelable> Fragment.getPayload(): Lazy<P> = lazy {
	arguments?.getParcelable<P>("payload") ?: throw UninitializedPropertyAccessException("${P::class.java.canonicalName} missing")
}
