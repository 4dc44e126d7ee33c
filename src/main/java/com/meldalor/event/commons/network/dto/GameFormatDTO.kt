/*
 * Gson model carrying only the game duration of a match format.
 */
package com.meldalor.event.commons.network.dto

class GameFormatDTO(
        val gameDuration: Int
)
