/*
 * Single-method listener through which any ChatObservingEvent subtype is delivered.
 */
package com.meldalor.service.zendeskchat.observingmanager

interface IEventObserverCallback {
    fun onEventHappen(event: ChatObservingEvent)
}
