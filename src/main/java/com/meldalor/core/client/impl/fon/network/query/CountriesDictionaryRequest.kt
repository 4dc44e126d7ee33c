/*
 * Dictionary query; fromVersion defaults to "0" when the caller omits it.
 */
package com.meldalor.core.client.impl.fon.network.query

internal class CountriesDictionaryRequest(
    val sysId: Int,
    val platform: String?,
    val lang: String?,
    val fromVersion: String = "0"
)
