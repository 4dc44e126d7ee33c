/*
 * Shows a broadcast header for a translation in an error state, with no action callback. In
 * portrait, bind sizes the container to the broadcast's aspect ratio. It then passes the widget a
 * description of the translation state, built with the item view's context and a video playback
 * error string as override.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.ErrorDataConfigOverrides
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.TranslationErrorVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class TranslationErrorEpoxyModel : EpoxyModelWithHolder<TranslationErrorEpoxyModel.Holder>() {
    @EpoxyAttribute lateinit var viewObject: TranslationErrorVO

    override fun getDefaultLayout(): Int = R.layout.vh_translation_error

    override fun bind(holder: Holder) = with(holder) {
        if (viewObject.isPortrait) {
            container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }

        // Unlike the sign-in and failure headers, only a text is passed here and no click listener
        // is set.
        widget.acceptState(viewObject.translationItem.state.getUiDescription(holder.itemView.context, ErrorDataConfigOverrides(IStringVO.Resource(R.string.err_video_playback))).asVO())
    }

    class Holder : KotlinEpoxyHolder() {

        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val widget by bind<EventTranslationProblemWidget>(R.id.widget)
    }
}
