@file:JvmName("FallibleInstanceKt")

package com.meldalor.data.resource

/**
 * Wraps any non-null receiver in Success so it can be used as a fallible result.
 */
fun <T : Any> T.asFallibleInstance(): FallibleInstance<T> = FallibleInstance.Success(this)
