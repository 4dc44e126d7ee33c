/*
 * Wraps the holder's timerString as an RxJava Function that turns each Long value into timer text.
 */
package com.meldalor.ui.view.adapter

import io.reactivex.functions.Function

internal class LineDisciplinesAdapterAbstractTopEventViewHolderAttachClosure(private val holder: LineDisciplinesAdapter.AbstractTopEventViewHolder) :
    Function<Long, String> {

    override fun apply(t: Long): String {
        return holder.timerString(t)
    }
}
