/*
 * Shows a loading placeholder for an event header, sizing its frame to the aspect ratio of the
 * VO's translation item in portrait.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.EventLoadingVO
import com.meldalor.event.impl.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

internal abstract class EventLoadingEpoxyModel : EpoxyModelWithHolder<EventLoadingEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: EventLoadingVO

    override fun getDefaultLayout(): Int = R.layout.vh_event_loading

    override fun bind(holder: Holder) {
        // Only portrait sets a ratio. In other orientations the frame's ratio is left as the view
        // already has it.
        if (viewObject.isPortrait) {
            holder.widget.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val widget by bind<AspectRatioFrameLayout>(R.id.widget)
    }
}
