/*
 * Holds a region's flag URLs and exposes only one chosen URL.
 */
package com.meldalor.core.sportbook.api.logo.data

data class CountryFlag(
    val regionId: String,
    private val logoSmallUrl: String?,
    private val logoMediumUrl: String?,
    private val logoLargeUrl: String?,
    private val logoExtraLargeUrl: String?,
    private val logoCirclePngUrl: String?
) {
    /**
     * Takes the first non-null of circle PNG, medium, large and extra large. The small URL is
     * never picked, and if all are null the result is null.
     */
    val logoSuggestedUrl: String? get() =
        logoCirclePngUrl ?: logoMediumUrl ?: logoLargeUrl ?: logoExtraLargeUrl
}
