/*
 * Defines three argument-free singleton events: reset history, initial load, and load more.
 */
package com.meldalor.superexpress.domain.history.event

sealed class InternalSuperexpressHistoryEvent {

    object ResetHistory : InternalSuperexpressHistoryEvent()

    object LoadInitialHistory : InternalSuperexpressHistoryEvent()

    object OnLoadMore : InternalSuperexpressHistoryEvent()
}
