/*
 * Shows a broadcast header for a failed translation with a retry button. In portrait, bind sizes
 * the container to the broadcast's aspect ratio. It describes the translation state the same way
 * as the error header, using the video playback error string as override. It then wires the button
 * to onActionClickListener.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.ErrorDataConfigOverrides
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.TranslationFailureVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class TranslationFailureEpoxyModel : EpoxyModelWithHolder<TranslationFailureEpoxyModel.Holder>() {
    @EpoxyAttribute lateinit var onActionClickListener: () -> Unit
    @EpoxyAttribute lateinit var viewObject: TranslationFailureVO

    override fun getDefaultLayout(): Int = R.layout.vh_translation_failure

    override fun bind(holder: Holder) = with(holder) {
        if (viewObject.isPortrait) {
            container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }

        // Set on each bind before acceptState, so the recycled widget carries this model's
        // callback and not the one from a model it showed earlier.
        widget.onClickListener = onActionClickListener
        widget.acceptState(
            text = viewObject.translationItem.state
                .getUiDescription(holder.itemView.context, ErrorDataConfigOverrides(IStringVO.Resource(R.string.err_video_playback)))
                .asVO(),
            buttonText = IStringVO.Resource(R.string.action_retry)
        )
    }

    class Holder : KotlinEpoxyHolder() {
        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val widget by bind<EventTranslationProblemWidget>(R.id.widget)
    }
}
