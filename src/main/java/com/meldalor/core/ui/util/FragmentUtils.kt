/*
 * Puts a Parcelable into a fragment's arguments under the key "payload" and reads it back lazily,
 * failing with UninitializedPropertyAccessException when it is absent.
 */
package com.meldalor.core.ui.util

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment

inline fun <F, P> F.addPayload(payload: P): F where F : Fragment, P : Parcelable {
    val args = Bundle()
    args.putParcelable("payload", payload)
    // Any arguments set earlier are replaced, not merged.
    this.arguments = args
    return this
}

inline fun <reified P : Parcelable> Fragment.getPayload(): Lazy<P> {
    return lazy {
        this.arguments?.getParcelable<P>("payload") ?: throw UninitializedPropertyAccessException(
            P::class.java.canonicalName + " missing"
        )
    }
}
