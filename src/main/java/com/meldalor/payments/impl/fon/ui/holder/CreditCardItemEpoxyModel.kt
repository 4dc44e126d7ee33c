/*
 * Renders one credit card row in an Epoxy list. The model keeps the card's view object and five
 * card-action callbacks as Epoxy attributes, and its bind passes them to the holder. The holder
 * attaches the callbacks to a CreditCardWidget, then applies the view object's state. The class is
 * abstract, with annotated fields, so Epoxy's generated subclass creates it and sets the fields.
 */
package com.meldalor.payments.impl.fon.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.payments.impl.fon.R
import com.meldalor.payments.impl.fon.ui.widget.CreditCardWidget

internal abstract class CreditCardItemEpoxyModel : EpoxyModelWithHolder<CreditCardItemEpoxyModel.Holder>() {

    class Holder : KotlinEpoxyHolder() {

        /**
         * Looked up by R.id.credit_card_widget inside the view inflated from the model's default
         * layout.
         */
        private val widget by bind<CreditCardWidget>(R.id.credit_card_widget)

        fun bind(
            viewObject: IViewObject,
            saveCardCallback: (String, String, String, Int, Int, Boolean) -> Unit,
            deleteCardCallback: (String) -> Unit,
            editCardCallback: (String) -> Unit,
            cancelEditCallback: (String) -> Unit,
            chooseCardCallback: (String) -> Unit
        ) {
            widget.apply {
                setOnDeleteClickListener(deleteCardCallback)
                setOnSaveClickListener(saveCardCallback)
                setOnEditClickListener(editCardCallback)
                setOnCancelClickListener(cancelEditCallback)
                setOnChooseCardClickListener(chooseCardCallback)
                // Runs after every listener is attached, so the widget already holds the current
                // callbacks when it takes the new state.
                acceptState(viewObject)
            }
        }
    }

    override fun getDefaultLayout() = R.layout.vh_credit_card_widget

    /**
     * All six attributes are lateinit, so each must be set before bind runs, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var viewObject: CreditCardWidgetVO

    /**
     * The arguments arrive as alias, expiry month, expiry year, number, cvv, isInUse, matching the
     * holder's unnamed six-parameter type by position.
     */
    @EpoxyAttribute
    lateinit var saveCardCallback: (alias: String, expiryMonth: String, expiryYear: String, number: Int, cvv: Int, isInUse: Boolean) -> Unit

    @EpoxyAttribute
    lateinit var deleteCardCallback: (alias: String) -> Unit

    @EpoxyAttribute
    lateinit var editCardCallback: (alias: String) -> Unit

    @EpoxyAttribute
    lateinit var cancelEditCallback: (alias: String) -> Unit

    @EpoxyAttribute
    lateinit var chooseCardCallback: (alias: String) -> Unit

    /**
     * Forwards each field unchanged; all widget wiring happens in Holder.bind.
     */
    override fun bind(holder: Holder) {
        holder.bind(
            viewObject,
            saveCardCallback,
            deleteCardCallback,
            editCardCallback,
            cancelEditCallback,
            chooseCardCallback
        )
    }

}
