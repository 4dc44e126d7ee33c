/*
 * About link record; data class equality compares all six fields.
 */
package com.solrerix.domain.about.model

data class AboutLink (
    val caption: String,
    val relativeUrl: String,
    val sortOrder: Double,
    val lang: String,
    val sysId: String,
    val theme: String
)
