package com.solrerix.core.common.ext

import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.data.Some

/**
 * Null becomes None, anything else Some.
 */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)

/**
 * Makes a when with subjects a used expression, so a missing branch fails to compile.
 */
fun <T> T.ensureExhaustive(): T = this

/**
 * Everything after the first element (empty for an empty list).
 */
fun <T> List<T>.getTail(): List<T> = drop(1)
