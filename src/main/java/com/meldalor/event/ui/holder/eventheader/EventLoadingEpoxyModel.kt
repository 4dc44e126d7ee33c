/*
 * Binds a translation's loading state to an AspectRatioFrameLayout, applying the loading item's
 * aspect ratio only when the view object is portrait.
 */
package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class EventLoadingEpoxyModel : EpoxyModelWithHolder<EventLoadingEpoxyModel.Holder>() {

    /**
     * Must be assigned before bind runs, or lateinit access throws.
     */
    lateinit var viewObject: EventLoadingVO

    override fun bind(holder: Holder) {
        if (viewObject.isPortrait) {
            holder.widget.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val widget: AspectRatioFrameLayout by bind(R.id.widget)
    }
}
