/*
 * Gives readable names to the Int and String ids used across the event models.
 */
package com.solrerix.domain.event.model

typealias QuoteContainer = List<QuoteData?>

typealias DisciplineID = Int
typealias EventID = Int
typealias EventKindID = String
typealias QuoteID = Int
typealias TeamID = Int
typealias TournamentID = Int
