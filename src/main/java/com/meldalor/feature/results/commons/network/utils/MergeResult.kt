/*
 * Records which kinds of data a merge added as three flags. merge() ORs in another result, so each
 * flag can only turn from false to true, and hasNewData() reports whether any flag is set.
 */
package com.meldalor.feature.results.commons.network.utils

class MergeResult {

    var hasNewDisciplines = false
    var hasNewTournaments = false
    var hasNewEvents = false

    constructor()

    constructor(hasNewDisciplines: Boolean, hasNewTournaments: Boolean, hasNewEvents: Boolean) {
        this.hasNewDisciplines = hasNewDisciplines
        this.hasNewTournaments = hasNewTournaments
        this.hasNewEvents = hasNewEvents
    }

    fun merge(another: MergeResult) {
        hasNewDisciplines = hasNewDisciplines || another.hasNewDisciplines
        hasNewTournaments = hasNewTournaments || another.hasNewTournaments
        hasNewEvents = hasNewEvents || another.hasNewEvents
    }

    fun hasNewData() = hasNewDisciplines || hasNewTournaments || hasNewEvents
}
