package com.meldalor.core.extension

/**
 * Makes a when with subjects a used expression, so a missing branch fails to compile.
 */
fun <T> T.ensureExhaustive(): T = this
