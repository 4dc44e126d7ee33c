/*
 * Epoxy model that draws one withdrawal form item. On bind, the form controller fills the
 * FormWidget from the view object, and then the bind callback gets the widget, the controller and
 * a per-holder LiveData. Window attach and detach set that LiveData to true or false, so whoever
 * observes it can tell whether the view is attached.
 */
package com.meldalor.payments.ui.holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.payments.ui.util.IFormController
import com.meldalor.payments.ui.widget.FormWidget
import com.meldalor.payments.ui.widget.IFormWidget
import kotlin.jvm.functions.Function3

@EpoxyModelClass(layout = R.layout.holder_withdrawal_form_item)
abstract class WithdrawalFormEpoxyModel : EpoxyModelWithHolder<WithdrawalFormEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: WithdrawalFormVO

    /**
     * DoNotHash leaves this attribute out of the model's equality, so a new callback instance
     * alone does not make Epoxy treat the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var bindCallback: Function3<IFormWidget, IFormController<WithdrawalFormVO>, LiveData<Boolean>, Unit>

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var formController: IFormController<WithdrawalFormVO>

    override fun getViewType(): Int = 1322508550

    override fun bind(holder: Holder) {
        holder.bind(formController, viewObject)

        // Runs after populate, so the callback always receives a widget already filled for the
        // current view object.
        bindCallback.invoke(
            holder.formWidget,
            formController,
            holder.attachLiveData
        )
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        holder.attachLiveData.value = true
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        holder.attachLiveData.value = false
    }

    class Holder : KotlinEpoxyHolder() {
        val formWidget by bind<FormWidget>(R.id.form_widget)
        /**
         * Starts false because a new holder is not yet attached; it belongs to the holder, so it
         * is reused across binds.
         */
        val attachLiveData = MutableLiveData<Boolean>(false)

        fun bind(formController: IFormController<WithdrawalFormVO>, viewObject: WithdrawalFormVO) {
            formController.populate(formWidget, viewObject)
        }
    }
}
