/*
 * Shows a broadcast header asking the user to sign in. In portrait, bind sizes the container to
 * the broadcast's aspect ratio. It then hands the problem widget a fixed warning text, a sign-in
 * button label and the click callback supplied by the model.
 */
package com.meldalor.event.impl.ui.holder.eventheader

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventheader.TranslationAuthorizationRequirementVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.eventheader.EventTranslationProblemWidget
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

abstract class TranslationAuthorizationRequirementEpoxyModel : EpoxyModelWithHolder<TranslationAuthorizationRequirementEpoxyModel.Holder>() {
    @EpoxyAttribute lateinit var onSignInClickListener: () -> Unit
    @EpoxyAttribute lateinit var viewObject: TranslationAuthorizationRequirementVO

    override fun getDefaultLayout(): Int = R.layout.vh_translation_authorization_requirement

    override fun bind(holder: Holder) = with(holder) {
        if (viewObject.isPortrait) {
            container.setAspectRatio(viewObject.translationItem.aspectRatioType.aspectRatio)
        }

        // Assigned on every bind, so a recycled widget is given this model's callback rather than
        // the one from the model it showed before.
        widget.onClickListener = onSignInClickListener
        widget.acceptState(
            text = IStringVO.Resource(R.string.warning_broadcasting_requires_authorization),
            buttonText = IStringVO.Resource(R.string.action_sign_in)
        )
    }

    class Holder : KotlinEpoxyHolder() {
        val container by bind<AspectRatioFrameLayout>(R.id.container)
        val widget by bind<EventTranslationProblemWidget>(R.id.widget)
    }
}
