/*
 * Holds loaded bets, a more-data flag, and version and sequence id strings.
 */
package com.solrerix.bets.api.domain.data

data class BettingHistoryState(
    val bets: List<BetHistory>,
    val hasMoreData: Boolean,
    val version: String,
    val sequenceId: String
)
