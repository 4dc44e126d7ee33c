/*
 * Applies each TimerData update to a live event row: an empty timer string hides the timer text,
 * and otherwise the text is shown; the progress bar is updated in both cases.
 */
package com.meldalor.ui.view.adapter

import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible

import io.reactivex.functions.Consumer

internal class SearchAdapterLiveEventViewHolderAttachClosure2(
        private val holder: SearchAdapter.LiveEventViewHolder
) : Consumer<TimerData> {
    override fun accept(data: TimerData) {
        if (data.timerString.isEmpty()) {
            holder.timer.gone()
        } else {
            holder.timer.text = data.timerString
            holder.timer.visible()
        }
        holder.progress.progress = data.timerProgress
    }
}
