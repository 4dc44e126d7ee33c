/*
 * Wraps a value with a Long version; covariance lets subtype wrappers widen.
 */
package com.meldalor.core.data

data class VersionedData<out T>(val data: T, val version: Long)
