/*
 * Possible outcomes of one team's event, with extra-time results kept separate.
 */
package com.meldalor.core.sportbook.api.event

enum class TeamEventResult {
    WIN, LOSS, WIN_IN_EXTRA_TIME, LOSS_IN_EXTRA_TIME, DRAW
}
