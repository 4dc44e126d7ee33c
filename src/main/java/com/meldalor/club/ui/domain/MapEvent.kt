/*
 * Map events: a singleton location event, or an event carrying one club.
 */
package com.meldalor.club.ui.domain

sealed class MapEvent {

    object MyLocationEvent : MapEvent()

    class ClubEvent(val club: Club) : MapEvent()
}
