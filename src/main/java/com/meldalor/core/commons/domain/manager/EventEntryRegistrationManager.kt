/*
 * Records whether each EventEntry has occurred as a boolean in a SharedPreferences file, keyed by
 * the event's simple class name, so the flags survive restarts. An event counts as not happened
 * until markEventAsHappened writes true.
 */
package com.meldalor.core.commons.domain.manager

import android.app.Application
import android.content.Context

import javax.inject.Inject

class EventEntryRegistrationManager @Inject constructor(application: Application) : IEventEntryRegistrationManager {

    /**
     * Events are keyed by simple class name, so two events whose classes share a simple name would
     * share one flag.
     */
    private val pref = application.getSharedPreferences(
        "javaClass",
        Context.MODE_PRIVATE
    )

    override fun hasHappened(event: EventEntry): Boolean {
        return pref.getBoolean(event::class.simpleName, false)
    }

    override fun hasNotHappened(event: EventEntry): Boolean {
        return !pref.getBoolean(event::class.simpleName, false)
    }

    /**
     * apply writes to disk asynchronously, but SharedPreferences updates its in-memory map first,
     * so later reads see true at once.
     */
    override fun markEventAsHappened(event: EventEntry) {
        pref.edit().putBoolean(event::class.simpleName, true).apply()
    }
}
