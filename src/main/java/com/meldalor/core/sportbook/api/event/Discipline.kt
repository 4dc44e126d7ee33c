/*
 * Holds one discipline's id, optional name, markets, tournaments, translation and statistics
 * types, time until its first event, and a loaded flag.
 */
package com.meldalor.core.sportbook.api.event

data class Discipline(
        val disciplineID: Int,
        val disciplineName: String?,
        val markets: List<CompositeMarket>,
        val tournaments: List<Tournament>,
        val availableTranslations: List<TranslationType>?,
        val availableStatistics: List<StatisticsType>,
        val millisUntilFirstEvent: Long?,
        val isLoaded: Boolean
)
