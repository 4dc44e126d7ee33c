/*
 * Region id plus three optional logo URLs, one per size.
 */
package com.meldalor.top.domain

data class CountryFlag(
    val regionId: String,
    val logoSmallUrl: String?,
    val logoMediumUrl: String?,
    val logoLargeUrl: String?
)
