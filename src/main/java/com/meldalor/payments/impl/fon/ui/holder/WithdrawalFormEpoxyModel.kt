/*
 * Turns a withdrawal form view object into one Epoxy list item backed by the vh_form layout. On
 * bind, the holder fills its FormWidget through the form controller, then hands the widget, the
 * controller and a per-holder Boolean LiveData to bindCallback. The attach and detach hooks set
 * that LiveData, so the callback can tell whether the item is currently on screen.
 */
package com.meldalor.payments.impl.fon.ui.holder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.widget.FormWidget

@EpoxyModelClass
abstract class WithdrawalFormEpoxyModel : EpoxyModelWithHolder<WithdrawalFormEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: WithdrawalFormVO
    @EpoxyAttribute
    lateinit var formController: IFormController<WithdrawalFormVO>
    /**
     * DoNotHash leaves the lambda out of model equality, so a new lambda instance alone does not
     * make Epoxy rebind the item.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var bindCallback: (IFormWidget, IFormController<WithdrawalFormVO>, LiveData<Boolean> /* attach live data */) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_form

    override fun getViewType(): Int {
        return WithdrawalFormVO::class.java.canonicalName!!.hashCode()
    }

    override fun bind(holder: Holder) {
        holder.bind(formController, viewObject)
        // Runs after populate, so the callback receives an already filled widget.
        bindCallback(holder.formWidget, formController, holder.attachLiveData)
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

        /**
         * Each holder owns its own LiveData, starting false until the view is first attached to
         * the window.
         */
        val attachLiveData = MutableLiveData(false)

        val formWidget: FormWidget by bind(R.id.form_widget)

        fun bind(formController: IFormController<WithdrawalFormVO>, viewObject: WithdrawalFormVO) {
            formController.populate(formWidget, viewObject)
            formWidget.setOnTouchListener { v, event ->
                v.clearFocus()
                formWidget.hideKeyboard()
                // Returning true consumes the touch, so the widget's own touch handling does not
                // receive it; the touch only clears focus and hides the keyboard.
                true
            }
        }
    }
}
