/*
 * An Epoxy model that shows an authorization-required problem state in a RecyclerView row. On
 * bind, it gives the ErrorWidget a ProblemStateVO built from the view object's title with a
 * sign-in action string. It also passes a lambda that calls onAuthCallback.
 */
package com.meldalor.core.impl.fon.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.impl.fon.R
import com.meldalor.core.impl.fon.ui.widget.ErrorWidget

/**
 * Модель-сателлит для отображения необходимости авторизации внутри RecyclerView.
 */
@EpoxyModelClass
abstract class AuthRequiredEpoxyModel : EpoxyModelWithHolder<AuthRequiredEpoxyModel.Holder>() {

    /**
     * Both attributes must be set before bind runs; otherwise, reading the lateinit property
     * throws.
     */
    @EpoxyAttribute
    lateinit var onAuthCallback: () -> Unit

    @EpoxyAttribute
    lateinit var viewObject: AuthRequiredVO

    override fun getDefaultLayout(): Int = R.layout.vh_problem_state

    override fun bind(holder: Holder) {
        holder.errorWidget.acceptState(
            ProblemStateVO(
                viewObject.title,
                null,
                true,
                IStringVO.Resource(R.string.action_sign_in)
            )
        ) {
            onAuthCallback()
        }
    }

    class Holder : KotlinEpoxyHolder() {
        /**
         * Resolved by the id error_widget from the row view, which is inflated from
         * vh_problem_state.
         */
        val errorWidget by bind<ErrorWidget>(R.id.error_widget)
    }
}
