/*
 * Pairs a payload with a version string, which TopRepository fills from the response md5.
 */
package com.meldalor.top.commons.domain.models

data class VersionedData<T>(
    val data: T,
    val version: String
)
