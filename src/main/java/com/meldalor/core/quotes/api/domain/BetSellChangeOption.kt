/*
 * Lists bet-sell change options, each carrying a lowercase string value.
 */
package com.meldalor.core.quotes.api.domain

enum class BetSellChangeOption(val value: String) {
    NONE("none"),
    UP("up"),
    ALL("all");
}
