/*
 * Shows a list item that asks the user to top up their account before withdrawing. When the user
 * taps go-to-deposit, the widget calls back with the deposit facility ID to redirect to.
 */
package com.meldalor.payments.ui.holder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.R
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.payments.ui.widget.DepositRequiredWidget

/**
 * Элемент списка с требованием пополнить счет.
 */
@EpoxyModelClass(layout = R.layout.item_deposit_facility)
abstract class WithdrawalDepositRequiredEpoxyModel :
    EpoxyModelWithHolder<WithdrawalDepositRequiredEpoxyModel.Holder>() {

    @EpoxyAttribute
    lateinit var viewObject: DepositRequiredVO

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var onGoToDepositClickListener: (String?) -> Unit

    /**
     * The listener is set again on each bind, so a reused holder reports the current view object's
     * redirect ID. That ID may be null. The withdrawal facility ID is never passed.
     */
    override fun bind(holder: Holder) = holder.bind(viewObject, onGoToDepositClickListener)

    class Holder : KotlinEpoxyHolder() {

        private val depositRequiredWidget by bind<DepositRequiredWidget>(R.id.deposit_required_widget)

        fun bind(
            viewObject: DepositRequiredVO,
            onGoToDepositClickListener: (String?) -> Unit
        ) {
            depositRequiredWidget.setOnGoToDepositClickListener {
                onGoToDepositClickListener(viewObject.redirectDepositFacilityID)
            }
        }
    }
}
