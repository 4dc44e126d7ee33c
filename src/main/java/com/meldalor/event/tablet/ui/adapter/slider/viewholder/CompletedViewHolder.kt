/*
 * Shows the completed-translation slide, a view inflated from its own layout. On each bind, the
 * slide's container takes the background color carried by the state.
 */
package com.meldalor.event.tablet.ui.adapter.slider.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.meldalor.R
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.top.ui.adapter.IViewCreator

import io.reactivex.functions.Consumer

class CompletedViewHolder(
    parent: ViewGroup,
    private val uiEvent: Consumer<FloatingEventUIEvent>
) : BaseViewHolder<FloatingEventTranslationVO.Completed>(ViewCreator(parent)) {

    private val container: FrameLayout = itemView.findViewById(R.id.container)

    override fun bind(state: FloatingEventTranslationVO.Completed) {
        // The color is resolved with the container's context, so it comes from the bound state
        // rather than from the layout.
        container.setBackgroundColor(state.bgColor.get(container.context))
    }

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {
            // attachToRoot is false because RecyclerView attaches item views itself; parent is
            // passed so the layout params of the XML root still apply.
            return LayoutInflater.from(parent.context).inflate(
                R.layout.vh_floating_event_completed,
                parent,
                false
            )
        }
    }
}
