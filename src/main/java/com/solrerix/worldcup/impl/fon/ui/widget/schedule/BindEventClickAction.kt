package com.solrerix.worldcup.impl.fon.ui.widget.schedule

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.line.impl.fon.ui.vo.table.LineTableEventVO

// Click action for a schedule row; rows that are not matches ignore the click.
internal fun bindEventClickAction(
    vo: IViewObject,
    onEventClickListener: ((Int) -> Unit)?
): () -> Unit = {
    if (!(vo as LineTableEventVO).isNotMatch) {
        // Null listener means the click is ignored; the cast throws if vo is not a
        // LineTableEventVO.
        onEventClickListener?.invoke(vo.eventId)
    }
}
