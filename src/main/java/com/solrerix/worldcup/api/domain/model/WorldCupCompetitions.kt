package com.solrerix.worldcup.api.domain.model

/**
 * The competitions section of the World Cup table, named by its caption.
 */
data class WorldCupCompetitions(
        val caption: String
)
