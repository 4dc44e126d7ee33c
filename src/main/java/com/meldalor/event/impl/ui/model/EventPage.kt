/*
 * Sealed base for page models, where every subtype must expose a string id.
 */
package com.meldalor.event.impl.ui.model

sealed class EventPage {
    abstract val id: String
}
