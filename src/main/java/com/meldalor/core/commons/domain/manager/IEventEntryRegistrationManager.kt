/*
 * Contract for querying and marking one-time events, where hasNotHappened answers the opposite of
 * hasHappened.
 */
package com.meldalor.core.commons.domain.manager

interface IEventEntryRegistrationManager {

    fun hasHappened(event: EventEntry): Boolean

    fun hasNotHappened(event: EventEntry): Boolean

    fun markEventAsHappened(event: EventEntry)

}
