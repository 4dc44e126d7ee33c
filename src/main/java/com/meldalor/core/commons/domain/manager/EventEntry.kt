/*
 * Sealed set of one-time events tracked by EventEntryRegistrationManager; VisualSettingsAppearance
 * is its only member.
 */
package com.meldalor.core.commons.domain.manager

sealed class EventEntry {

    object VisualSettingsAppearance : EventEntry()

}
