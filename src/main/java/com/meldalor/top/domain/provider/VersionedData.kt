/*
 * Pairs a payload with its version string, covariant in the payload type.
 */
package com.meldalor.top.domain.provider

data class VersionedData<out T>(
    val data: T,
    val version: String
)
