/*
 * A predicate that accepts every history item, so it keeps whole lists.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.HistoryItemVO

internal object HistoryViewModelItemsFilterRelayClosure : (HistoryItemVO) -> Boolean {
    override fun invoke(historyItem: HistoryItemVO): Boolean = true
}
