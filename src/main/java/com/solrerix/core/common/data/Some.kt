package com.solrerix.core.common.data

/**
 * The present case of Optional, holding its value.
 */
data class Some<out T>(val value: T) : Optional<T>()
