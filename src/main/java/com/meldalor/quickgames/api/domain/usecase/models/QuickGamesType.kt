/*
 * Lists quick game types, each paired with its JSON string value.
 */
package com.meldalor.quickgames.api.domain.usecase.models

enum class QuickGamesType(val jsonValue: String) {
    LOBBY("lobby"),
    DARTS("darts"),
    BRIDGE("bridge"),
    BOXING("boxing"),
    SHOOTOUT("shootout"),
    SUPERLIVE("superlive"),
    PENALTIES("penalties"),
    NARD("nard"),
    NARDBALL("nardball");

    companion object {
        /**
         * Returns null when nothing matches; matching is exact, so "Darts" gives null.
         */
        fun byJsonValue(jsonValue: String) = values().find { it.jsonValue == jsonValue }
    }
}
