/*
 * Reads the value stored under the "payload" key, either throwing when it is absent or returning
 * null.
 */
package com.solrerix.ui.core.common.ext

import androidx.lifecycle.SavedStateHandle
import timber.log.Timber

inline fun <reified P> SavedStateHandle.getPayload(): P = get<P>("payload")
    ?: throw UninitializedPropertyAccessException("${P::class.java.canonicalName} missing")

inline fun <reified P> SavedStateHandle.getPayloadOrNull(): P? =
    try {
        // A missing value is thrown here, so the catch below logs it before yielding null.
        get<P>("payload")
            ?: throw UninitializedPropertyAccessException("${P::class.java.canonicalName} missing")
    } catch (error: Exception) {
        Timber.e(error)
        null
    }
