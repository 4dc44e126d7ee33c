/*
 * Carries a freespin restriction's id, version, caption and four nullable lists: aggregators,
 * providers, categories and games.
 */
package com.meldalor.bonuses.impl.network.query

data class FreespinRestriction(
    val objectId: String,
    val version: String,
    val caption: String,
    val aggregators: List<String>?,
    val manualProviders: List<String>?,
    val manualCategories: List<String>?,
    val manualGames: List<String>?
)
