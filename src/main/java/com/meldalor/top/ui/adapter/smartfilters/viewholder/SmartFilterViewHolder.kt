/*
 * Row holder for smart filters; its view is inflated from vh_top_smart_filter inside the
 * superclass constructor call, and it keeps the adapter's event consumer.
 */
package com.meldalor.top.ui.adapter.smartfilters.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.R
import com.meldalor.top.ui.adapter.IViewCreator
import com.meldalor.top.ui.event.InternalTopUIEvent
import io.reactivex.functions.Consumer

class SmartFilterViewHolder(
    parent: ViewGroup,
    private val uiEventsConsumer: Consumer<InternalTopUIEvent>
) : RecyclerView.ViewHolder(ViewCreator(parent).createView()) {

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {
        /**
         * attachToRoot is false because RecyclerView attaches rows itself, while passing parent
         * still applies its layout params.
         */
        override fun createView(): View =
            LayoutInflater.from(parent.context).inflate(R.layout.vh_top_smart_filter, parent, false)
    }
}
