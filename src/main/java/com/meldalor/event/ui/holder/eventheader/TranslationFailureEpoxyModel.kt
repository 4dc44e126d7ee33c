/*
 * Shows a failed translation item as an Epoxy list row that offers a retry. The view object
 * supplies the item's state description and, in portrait, the container's aspect ratio. The click
 * callback is handed to the same widget that shows the text. The callback is required: it is
 * lateinit, so binding without setting it throws.
 */
package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class TranslationFailureEpoxyModel :
    EpoxyModelWithHolder<TranslationFailureEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var onActionClickListener: () -> Unit

    @EpoxyAttribute
    lateinit var viewObject: TranslationFailureVO

    class Holder : KotlinEpoxyHolder() {

        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val widget by bind<EventTranslationProblemWidget>(R.id.widget)
    }

    override fun bind(holder: Holder) {
        if (viewObject.isPortrait) {
            holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }
        // This is set on every bind, so a reused view always invokes the current model's callback
        // rather than a previous one.
        holder.widget.setOnClickListener(onActionClickListener)
        // Unlike the error row, a second string with the retry label is passed along with the
        // description.
        holder.widget.acceptState(
            StringVO.Plain(viewObject.translationItem.state.getUiDescription(holder.itemView.context)),
            StringVO.Resource(R.string.action_retry)
        )
    }
}
