/*
 * Shows the error slide. bind paints the container with the state's background color and writes
 * the state's description into the title. It also wires the retry button so that each click sends
 * RetryClicked into the uiEvent consumer. That consumer is the only way a retry request leaves
 * this holder.
 */
package com.meldalor.event.tablet.ui.adapter.slider.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.top.ui.adapter.IViewCreator

import io.reactivex.functions.Consumer

class ErrorViewHolder(
    parent: ViewGroup,
    private val uiEvent: Consumer<FloatingEventUIEvent>
) : BaseViewHolder<FloatingEventTranslationVO.Error>(ViewCreator(parent)) {

    private val container: LinearLayout = itemView.findViewById(R.id.container)
    private val errorTitle: TextView = itemView.findViewById(R.id.translation_error_title)
    private val retryButton: Button = itemView.findViewById(R.id.retry_button)

    override fun bind(state: FloatingEventTranslationVO.Error) {
        container.setBackgroundColor(state.bgColor.get(container.context))
        // The text comes from the nested state object and is resolved with the item view's
        // context.
        errorTitle.text = state.state.getUiDescription(itemView.context)
        // The listener is replaced on every bind, so a recycled holder keeps no listener from an
        // earlier item.
        retryButton.setOnClickListener {
            uiEvent.accept(FloatingEventUIEvent.RetryClicked)
        }
    }

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {
            return LayoutInflater.from(parent.context).inflate(
                R.layout.vh_floating_event_error,
                parent,
                false
            )
        }
    }
}
