/*
 * Signals that either line data or live data was updated.
 */
package com.meldalor.top.domain.repository

sealed class TopRepositoryEvent {

    object LineUpdated : TopRepositoryEvent()

    object LiveUpdated : TopRepositoryEvent()

}
