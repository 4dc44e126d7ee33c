/*
 * Enumerates three bet-sell change options, each paired with a lowercase string value.
 */
package com.meldalor.betting.domain.data.betsell

enum class BetSellChangeOption(val value: String) {
    NONE("none"), UP("up"), ALL("all")
}
