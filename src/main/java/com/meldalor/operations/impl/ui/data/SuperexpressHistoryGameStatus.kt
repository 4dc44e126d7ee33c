/*
 * Gives each game outcome the string that a game's bet is compared against when won games are
 * counted.
 */
package com.meldalor.operations.impl.ui.data

enum class SuperexpressHistoryGameStatus(val value: String) {
    WIN1("1"),
    DRAW("X"),
    WIN2("2"),
    CANCELLED("cancelled")
}
