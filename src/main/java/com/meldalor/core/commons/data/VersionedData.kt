/*
 * Pairs a value of any type with a Long version number.
 */
package com.meldalor.core.commons.data

data class VersionedData<T>(
    val data: T,
    val version: Long
)
