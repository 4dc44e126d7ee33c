/*
 * Recent events are either still loading or loaded with a list of event rows.
 */
package com.meldalor.search.impl.fon.ui.viewmodel.internal

import com.meldalor.search.impl.fon.ui.holder.EventVO

sealed class RecentEventsState {
    object Loading: RecentEventsState()
    data class Loaded(val events: List<EventVO>): RecentEventsState()
}
