/*
 * An Epoxy model for a list item that asks the user to sign in. bind passes the image and
 * description from viewObject to the holder's ErrorWidget with a sign-in action label. The
 * widget's action calls onAuthCallback, so both lateinit fields must be set before bind.
 */
package com.meldalor.core.ui.holder

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.ui.widget.ErrorWidget
import com.meldalor.core.vo.StringVO

abstract class AuthRequiredEpoxyModel : EpoxyModelWithHolder<AuthRequiredEpoxyModel.Holder>() {

    lateinit var viewObject: AuthRequiredVO

    lateinit var onAuthCallback: () -> Unit

    override fun bind(holder: Holder) {
        val image: ImageVO = viewObject.image
        holder.errorWidget.acceptState(
            ProblemStateVO(
                image,
                viewObject.description,
                true,
                StringVO.Resource(R.string.action_sign_in)
            )
        ) {
            onAuthCallback()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        val errorWidget by bind<ErrorWidget>(R.id.error_widget)
    }
}
