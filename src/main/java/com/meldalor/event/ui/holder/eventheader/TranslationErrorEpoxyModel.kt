/*
 * Shows a translation item's error state as an Epoxy list row. The bound view object supplies the
 * errored item, and its state text is resolved against the row's context and shown in the problem
 * widget. In portrait, the item's aspect ratio also sizes the container.
 */
package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class TranslationErrorEpoxyModel :
    EpoxyModelWithHolder<TranslationErrorEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: TranslationErrorVO

    class Holder : KotlinEpoxyHolder() {

        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val widget by bind<EventTranslationProblemWidget>(R.id.widget)
    }

    override fun bind(holder: Holder) {
        // In other orientations the container's ratio is left untouched, so a reused view keeps
        // whatever ratio it last had.
        if (viewObject.isPortrait) {
            holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }
        holder.widget.acceptState(
            StringVO.Plain(viewObject.translationItem.state.getUiDescription(holder.itemView.context))
        )
    }
}
