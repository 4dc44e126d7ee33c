/*
 * An RxJava Consumer that passes timer text to the holder's updateTimer, and skips it while the
 * holder has no eventVO.
 */
package com.meldalor.ui.view.adapter

import io.reactivex.functions.Consumer

internal class LineDisciplinesAdapterAbstractTopEventViewHolderAttachClosure2(private val holder: LineDisciplinesAdapter.AbstractTopEventViewHolder) :
    Consumer<String> {

    override fun accept(t: String) {
        holder.eventVO?.let {
            holder.updateTimer(it, t)
        }
    }
}
