/*
 * Sealed set of internal requests: reload info with or without a loading indicator, fetch extras
 * by id, or apply a pick at a game position.
 */
package com.meldalor.superexpress.domain.info.event

import com.meldalor.superexpress.domain.info.model.SuperexpressGameSelection

sealed class InternalSuperexpressInfoEvent {
    data class LoadSuperexpressInfo(val withLoading: Boolean): InternalSuperexpressInfoEvent()
    data class LoadExtras(val id: Long): InternalSuperexpressInfoEvent()
    data class GameSelection(val position: Int, val selection: SuperexpressGameSelection): InternalSuperexpressInfoEvent()
}
