/*
 * Reward kinds a user can filter by: all, sport or casino.
 */
package com.solrerix.ui.bonuses.impl.main.data.filters

enum class RewardsKindFilterType {
    ALL, SPORT, CASINO
}
