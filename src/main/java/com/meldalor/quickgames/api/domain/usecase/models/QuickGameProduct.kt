/*
 * Display data for one quick game: optional image URLs, texts, alias, new flag and sort order.
 */
package com.meldalor.quickgames.api.domain.usecase.models

data class QuickGameProduct(
    val quickGameImageUrl: String?,
    val providerLogoUrl: String?,
    val isNew: Boolean,
    val caption: String,
    val description: String,
    val alias: String,
    val sortOrder: Double
)
