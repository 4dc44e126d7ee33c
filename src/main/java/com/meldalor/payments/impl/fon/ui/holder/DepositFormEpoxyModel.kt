/*
 * Binds the deposit form item. First the form controller fills the FormWidget from the view
 * object. Then bindCallback receives the widget, the controller and a LiveData that tracks whether
 * the item's view is attached to the window. The attach and detach callbacks flip that LiveData,
 * so anything bindCallback connects to it can react as the row scrolls on and off screen.
 */
package com.meldalor.payments.impl.fon.ui.holder

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.payments.commons.ui.controller.IFormController
import com.meldalor.payments.commons.ui.vo.DepositFormVO
import com.meldalor.payments.commons.ui.widget.IFormWidget
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.widget.FormWidget

@EpoxyModelClass
abstract class DepositFormEpoxyModel : EpoxyModelWithHolder<DepositFormEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: DepositFormVO

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var formController: IFormController<DepositFormVO>

    /**
     * IgnoreRequireHashCode allows a plain lambda here even though it has no hashCode of its own.
     * DoNotHash keeps it out of the diff.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash, EpoxyAttribute.Option.IgnoreRequireHashCode)
    lateinit var bindCallback: (formWidget: IFormWidget, formController: IFormController<DepositFormVO>, attachLiveData: LiveData<Boolean>) -> Unit

    override fun getDefaultLayout(): Int = R.layout.vh_form

    @Suppress("OverridingDeprecatedMember")
    override fun getViewType(): Int {
        // The view type is a fixed value derived from the DepositFormVO class name, so every
        // instance of this model shares one view type.
        return DepositFormVO::class.java.canonicalName!!.hashCode()
    }

    override fun bind(holder: Holder) {
        holder.bind(formController, viewObject)
        // bindCallback runs after populate, so the widget it receives already holds this view
        // object's values.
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

    @SuppressLint("ClickableViewAccessibility")
    class Holder : KotlinEpoxyHolder() {

        /**
         * There is one LiveData per holder, starting at false. It is kept across rebinds, and only
         * the attach and detach callbacks change it.
         */
        val attachLiveData = MutableLiveData(false)

        val formWidget by bind<FormWidget>(R.id.form_widget)

        fun bind(formController: IFormController<DepositFormVO>, viewObject: DepositFormVO) {
            formController.populate(formWidget, viewObject)
            // Any touch on the widget clears focus and hides the keyboard. Returning true consumes
            // the touch event.
            formWidget.setOnTouchListener { view, _ ->
                view.clearFocus()
                formWidget.hideKeyboard()
                true
            }
        }
    }
}
