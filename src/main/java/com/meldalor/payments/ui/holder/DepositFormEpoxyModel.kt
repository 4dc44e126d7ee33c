/*
 * Shows a deposit form as a list item. On bind, the controller fills the FormWidget from the view
 * object, then the bind callback gets the widget, the controller and the holder's attach flag. The
 * flag starts false. It turns true when the view is attached to the window and false again on
 * detach, so whatever the callback observes can follow the view's visibility.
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

@EpoxyModelClass(layout = R.layout.item_resizable_content)
abstract class DepositFormEpoxyModel : EpoxyModelWithHolder<DepositFormEpoxyModel.Holder>() {

    /**
     * Every instance reports the same fixed view type, so Epoxy recycles their views together.
     */
    override fun getViewType(): Int {
        return -666598969
    }

    @EpoxyAttribute
    lateinit var viewObject: DepositFormVO

    /**
     * Not hashed, so swapping only the controller does not make Epoxy see the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var formController: IFormController<DepositFormVO>

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var bindCallback: (IFormWidget, IFormController<DepositFormVO>, LiveData<Boolean>) -> Unit

    override fun bind(holder: Holder) {
        holder.bind(formController, viewObject)
        // Runs after populate, so the callback receives a widget that is already filled.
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
        val attachLiveData = MutableLiveData<Boolean>(false)
        val formWidget by bind<FormWidget>(R.id.form_widget)

        fun bind(formController: IFormController<DepositFormVO>, viewObject: DepositFormVO) =
            formController.populate(formWidget, viewObject)
    }
}
