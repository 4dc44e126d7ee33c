/*
 * Maps each game outcome to its string code, such as "X" for DRAW.
 */
package com.meldalor.superexpress.domain.history.model

enum class SuperexpressHistoryGameStatus(val value: String) {
        WIN1("1"),
        DRAW("X"),
        WIN2("2"),
        CANCELLED("cancelled")
}
