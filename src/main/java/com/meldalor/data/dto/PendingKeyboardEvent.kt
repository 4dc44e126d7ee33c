/*
 * Data-less signals: remove deleted, remove blocked, or accept events.
 */
package com.meldalor.data.dto

sealed class PendingKeyboardEvent {

    class RemoveDeleted() : PendingKeyboardEvent()

    class RemoveBlocked() : PendingKeyboardEvent()

    class AcceptEvents() : PendingKeyboardEvent()
}
