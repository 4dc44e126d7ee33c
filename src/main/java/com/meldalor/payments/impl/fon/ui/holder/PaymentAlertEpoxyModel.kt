/*
 * Renders one alert row in an Epoxy list. The model holds the alert data, two spacing flags and a
 * button callback, and its bind hands them to the holder. The holder looks up the AlertWidget in
 * the vh_alert layout, picks a top margin from the flags, then applies the data, margin and
 * listener to the widget.
 */
package com.meldalor.payments.impl.fon.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.ui.viewholder.base.KotlinEpoxyHolder
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.alert.AlertWidget
import com.meldalor.payments.impl.fon.R

@EpoxyModelClass()
abstract class PaymentAlertEpoxyModel : EpoxyModelWithHolder<PaymentAlertEpoxyModel.Holder>() {

    /**
     * Must be assigned before Epoxy calls bind, since reading an unset lateinit property throws.
     */
    lateinit var viewObject: AlertVO

    /**
     * With both flags left at their defaults, a model gets the first-alert spacing of 12.
     */
    @EpoxyAttribute
    var firstAlertFlag: Boolean = true

    @EpoxyAttribute
    var creditCardAlertFlag: Boolean = false

    @EpoxyAttribute
    var onButtonClickListener: (() -> Unit)? = null

    override fun getDefaultLayout(): Int {
        return R.layout.vh_alert
    }

    override fun bind(holder: Holder) {
        holder.bind(viewObject, onButtonClickListener, firstAlertFlag, creditCardAlertFlag)
    }

    class Holder : KotlinEpoxyHolder() {
        private val alertWidget by bind<AlertWidget>(R.id.alert_widget)

        private var creditCardMargin: Int = 0
        /**
         * Example: isFirstAlert true and isCreditCardAlertFlag false give 12, and both false give
         * 8.
         */
        private val firstAlertTopMargin = 12
        private val topMargin = 8

        fun bind(
            viewObject: AlertVO,
            onButtonClickListener: (() -> Unit)?,
            isFirstAlert: Boolean,
            isCreditCardAlertFlag: Boolean
        ) {
            // Credit card alerts take precedence over the first-alert spacing
            val margin = if (isCreditCardAlertFlag) creditCardMargin else if (isFirstAlert) firstAlertTopMargin else topMargin

            alertWidget.apply {
                setViewObject(viewObject)
                setTopMargin(margin)
                // The widget takes a null listener too and then installs one that does nothing,
                // so a recycled view does not keep the previous one.
                setOnButtonClickListener(onButtonClickListener)
            }
        }
    }
}
