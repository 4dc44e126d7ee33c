/*
 * Shows a sign-in prompt row for autobet: bind fills the holder's ErrorWidget with a fixed image,
 * message and sign-in button, and hands it a lambda that calls onSignInCallback.
 */
package com.meldalor.superexpress.ui.holder.autobet

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.ui.widget.ErrorWidget
import com.meldalor.core.vo.StringVO

@EpoxyModelClass
abstract class AutobetSignInRequiredEpoxyModel :
    EpoxyModelWithHolder<AutobetSignInRequiredEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var onSignInCallback: () -> Unit

    override fun bind(holder: Holder) {
        // The state is rebuilt from fixed resources on every bind, and the trailing lambda only
        // forwards to onSignInCallback, so that attribute must be set before bind.
        holder.errorWidget.acceptState(
            ProblemStateVO(
                ImageVO.Attribute(R.attr.empty_state_tee_shirt),
                StringVO.Resource(R.string.history_need_sign_in),
                true,
                StringVO.Resource(R.string.action_sign_in)
            )
        ) {
            onSignInCallback()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val errorWidget by bind<ErrorWidget>(R.id.error_widget)
    }
}
