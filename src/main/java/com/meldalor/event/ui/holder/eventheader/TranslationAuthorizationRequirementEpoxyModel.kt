/*
 * Epoxy model that shows a sign-in prompt in place of a translation that requires authorization.
 * viewObject and onSignInClickListener are lateinit, so both must be set before bind. bind sets
 * the aspect ratio only in portrait, then puts the sign-in listener on the whole problem widget
 * and fills it with fixed string resources.
 */
package com.meldalor.event.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.vo.StringVO
import com.meldalor.event.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class TranslationAuthorizationRequirementEpoxyModel : EpoxyModelWithHolder<TranslationAuthorizationRequirementEpoxyModel.Holder>() {

    lateinit var viewObject: TranslationAuthorizationRequirementVO

    lateinit var onSignInClickListener: () -> Unit

    override fun bind(holder: TranslationAuthorizationRequirementEpoxyModel.Holder) {
        // In landscape the container keeps whatever aspect ratio it already had.
        if (viewObject.isPortrait) {
            holder.container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }

        holder.widget.setOnClickListener(onSignInClickListener)
        holder.widget.acceptState(
            message = StringVO.Resource(R.string.warning_broadcasting_requires_authorization),
            actionText = StringVO.Resource(R.string.action_sign_in),
        )
    }

    class Holder : KotlinEpoxyHolder() {

        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val widget by bind<EventTranslationProblemWidget>(R.id.widget)
    }
}
