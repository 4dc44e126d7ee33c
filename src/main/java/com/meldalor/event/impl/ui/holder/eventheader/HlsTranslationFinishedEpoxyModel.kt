/*
 * Shows a finished-broadcast notice inside an aspect-ratio container. The message is a fixed
 * string resource, and only the container's ratio depends on the view object.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.HlsTranslationFinishedVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

internal abstract class HlsTranslationFinishedEpoxyModel : EpoxyModelWithHolder<HlsTranslationFinishedEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: HlsTranslationFinishedVO

    override fun getDefaultLayout(): Int = R.layout.vh_hls_translation_finished

    override fun bind(holder: Holder) {
        // For non-portrait view objects the ratio is never set, so a recycled container keeps
        // whatever ratio it already had.
        if (viewObject.isPortrait) {
            holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }

        // The same resource is shown for every view object; nothing in viewObject changes the
        // text.
        holder.widget.acceptState(IStringVO.Resource(R.string.warning_broadcasting_finished))
    }

    internal class Holder : KotlinEpoxyHolder() {
        val container: AspectRatioFrameLayout by bind(R.id.container)
        val widget: EventTranslationProblemWidget by bind(R.id.widget)
    }
}
