/*
 * Reads the SavedStateHandle entry under "payload" as type P, and throws
 * UninitializedPropertyAccessException naming P when that entry is missing.
 */
package com.meldalor.core.commons.ext

import androidx.lifecycle.SavedStateHandle
import kotlin.UninitializedPropertyAccessException

inline fun <reified P : Any> SavedStateHandle.getPayload() = this.get<P>("payload")
    ?: throw UninitializedPropertyAccessException(P::class.java.canonicalName + " missing")
