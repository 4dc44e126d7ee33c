/*
 * Two map events: my location, or one carrying a Club.
 */
package com.meldalor.feature.club.commons.ui.domain

sealed class MapEvent {

    object MyLocationEvent : MapEvent()

    class ClubEvent(val club: Club) : MapEvent()
}
