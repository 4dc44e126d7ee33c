/*
 * Shows the slide for an unauthorized state as an inflated layout with a tinted container and a
 * sign-in button. The button's clicks go out through the injected consumer as an OnAuthClicked
 * event, and the view holder does no navigation itself.
 */
package com.meldalor.event.tablet.ui.adapter.slider.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import com.meldalor.R
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationVO
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent
import com.meldalor.top.ui.adapter.IViewCreator

import io.reactivex.functions.Consumer

class NotAuthorizedViewHolder(
    parent: ViewGroup,
    private val uiEvent: Consumer<FloatingEventUIEvent>
) : BaseViewHolder<FloatingEventTranslationVO.NotAuthorized>(NotAuthorizedViewHolder.ViewCreator(parent)) {

    private val container: LinearLayout = itemView.findViewById(R.id.container)
    private val authButton: Button = itemView.findViewById(R.id.auth_button)

    override fun bind(state: FloatingEventTranslationVO.NotAuthorized) {
        container.setBackgroundColor(state.bgColor.get(container.context))
        // Each bind sets a new listener in place of the old one, so a recycled view never fires
        // more than one click handler. The listener emits the same event whatever state was bound.
        authButton.setOnClickListener {
            uiEvent.accept(FloatingEventUIEvent.OnAuthClicked)
        }
    }

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {
        override fun createView(): View {
            return LayoutInflater
                .from(parent.context)
                .inflate(R.layout.vh_floating_event_not_authorized, parent, false)
        }
    }

}
