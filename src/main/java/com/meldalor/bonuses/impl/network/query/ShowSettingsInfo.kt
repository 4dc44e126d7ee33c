/*
 * Versioned icon URLs and texts; bgColor is the only field that may be null.
 */
package com.meldalor.bonuses.impl.network.query

class ShowSettingsInfo(
    val objectId: String,
    val version: String,
    val urlSmallIcon: String,
    val textSmallIcon: String,
    val urlBigIcon: String,
    val textBigIcon: String,
    val bgColor: String?,
)
