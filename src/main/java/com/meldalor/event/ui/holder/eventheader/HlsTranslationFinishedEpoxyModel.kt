/*
 * Epoxy model for an HLS translation that has already ended. Each bind shows the
 * broadcast-finished warning in the problem widget. Only portrait items also set the container's
 * aspect ratio from the completed translation item.
 */
package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class HlsTranslationFinishedEpoxyModel : EpoxyModelWithHolder<HlsTranslationFinishedEpoxyModel.Holder>() {
    lateinit var viewObject: HlsTranslationFinishedVO

    override fun bind(holder: Holder) = with(holder) {
        // In landscape no ratio is set here, so the container keeps whatever ratio it already has.
        if (viewObject.isPortrait) {
            container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }
        widget.acceptState(StringVO.Resource(R.string.warning_broadcasting_finished))
    }

    class Holder : KotlinEpoxyHolder() {
        val container: AspectRatioFrameLayout by bind(R.id.container)
        val widget: EventTranslationProblemWidget by bind(R.id.widget)
    }
}
