/*
 * Picks the predicate that event handlers are tested against for a given line filter, and the line
 * mode in the payload supplied at construction decides which one.
 */
package com.meldalor.line.tablet.ui.viewmodel

import com.meldalor.line.tablet.ui.view.data.TabletLinePayload
import com.meldalor.line.tablet.ui.vo.TabletLineMode
import com.meldalor.line.ui.filter.ILineFilter
import com.meldalor.sdk.tablet.line.util.EventHandler

/**
 * Selects the events filter; in FAVORITE mode no event passes.
 */
internal class TabletLineViewModelClosure(
    private val payload: TabletLinePayload
) : (ILineFilter) -> (EventHandler) -> Boolean {

    override fun invoke(filter: ILineFilter): (EventHandler) -> Boolean {
        // This compares the mode by identity, and in FAVORITE mode the returned lambda rejects
        // every handler whatever the filter holds.
        return if (payload.lineMode === TabletLineMode.FAVORITE) {
            { false }
        } else {
            filter.tabletEventsFilter
        }
    }
}
