package com.meldalor.data.vo

import com.meldalor.sdk.line.model.Tournament
import java.io.Serializable

/**
 * A tournament of the line, as the line lists show it. Like [LineDisciplineVO], equality looks
 * only at the tournament id.
 */
class LineTournamentVO(val tournament: Tournament) : Serializable {

    /**
     * Whether the tournament is picked in the old tournaments list; equality does not look at it.
     */
    var isSelected: Boolean = false

    constructor(tournament: Tournament, isSelected: Boolean) : this(tournament) {
        this.isSelected = isSelected
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LineTournamentVO

        return tournament.id == other.tournament.id
    }

    override fun hashCode(): Int {
        return tournament.id
    }
}
