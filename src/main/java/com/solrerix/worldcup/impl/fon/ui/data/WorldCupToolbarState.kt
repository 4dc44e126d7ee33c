/*
 * Names the toolbar's two modes: overview, and outcomes with events.
 */
package com.solrerix.worldcup.impl.fon.ui.data

enum class WorldCupToolbarState {

    OVERVIEW,
    OUTCOMES_AND_EVENTS
}
