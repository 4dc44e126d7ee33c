/*
 * Holds one full-link string that the repository builds from responses.
 */
package com.meldalor.navigation.commons.domain.model

data class FullUrl(
    val fullUrl: String
)
