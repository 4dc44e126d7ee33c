/*
 * Epoxy model for an error or empty state: bind hands the view object and the retry callback to
 * the holder, which passes both to the ErrorWidget in one call.
 */
package com.meldalor.core.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.ui.widget.ErrorWidget

@EpoxyModelClass(layout = R.layout.holder_problem_state)
abstract class ProblemStateEpoxyModel : EpoxyModelWithHolder<ProblemStateEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: ProblemStateVO
    /**
     * Defaults to a no-op, so if no callback is set, pressing retry does nothing.
     */
    @EpoxyAttribute
    var onRetryCallback: () -> Unit = {}

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onRetryCallback)
    }

    class Holder : KotlinEpoxyHolder() {

        private val errorWidget: ErrorWidget by bind(R.id.error_widget)

        fun bind(state: ProblemStateVO, onRetryCallback: () -> Unit) {
            errorWidget.acceptState(state, onRetryCallback)
        }

    }

}
