/*
 * Turns a list of view objects into Epoxy models on the given controller, one model per item, in
 * list order. The builder itself is the function Epoxy invokes to build models. Alerts, the
 * add-card action, cards and dividers each map to their own model type, and items of any other
 * type produce nothing. Every click and edit callback is routed back to the CardSelectorWidget
 * passed in, so the widget owns navigation through goToScreenCallback and owns the card editing
 * state.
 */
package com.meldalor.payments.impl.fon.ui.widget

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.alert.AlertVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.payments.api.ui.data.DepositPayload
import com.meldalor.payments.api.ui.data.PaymentPayload
import com.meldalor.payments.api.ui.data.PaymentType
import com.meldalor.paymentsettings.api.ui.data.DepositSettingsPayload
import com.meldalor.payments.impl.fon.ui.holder.CardWalletAddActionEpoxyModel_
import com.meldalor.payments.impl.fon.ui.holder.CardWalletAddActionVO
import com.meldalor.payments.impl.fon.ui.holder.CreditCardItemEpoxyModel_
import com.meldalor.payments.impl.fon.ui.holder.CreditCardWidgetVO
import com.meldalor.payments.impl.fon.ui.holder.PaymentAlertEpoxyModel_

internal class CardSelectorModelsBuilder(
    private val items: List<IViewObject>,
    private val widget: CardSelectorWidget,
) : (EpoxyController) -> Unit {

    /**
     * The when has no else branch, so an unrecognized item is silently skipped instead of
     * throwing.
     */
    override fun invoke(controller: EpoxyController) {
        items.forEach { item ->
            when (item) {
                is AlertVO.WithMarkdownOrHtml -> {
                    PaymentAlertEpoxyModel_()
                        .id("alert")
                        .viewObject(item)
                        .creditCardAlertFlag(true)
                        .onButtonClickListener {
                            // Opens the deposit settings screen with card operations on; the call
                            // does nothing while goToScreenCallback is null.
                            widget.goToScreenCallback?.invoke(
                                DepositSettingsPayload(
                                    isCardsOperationsAvailable = true,
                                )
                            )
                        }
                        .addTo(controller)
                }
                is AlertVO.Default -> {
                    // The default alert's button opens the deposit payment screen marked as coming
                    // from withdrawal. Like the other buttons, it does nothing while
                    // goToScreenCallback is null.
                    PaymentAlertEpoxyModel_()
                        .id("alert")
                        .viewObject(item)
                        .creditCardAlertFlag(true)
                        .onButtonClickListener {
                            widget.goToScreenCallback?.invoke(
                                PaymentPayload.deposit(
                                    fromScreen = PaymentPayload.DepositFromScreen.withdrawal,
                                )
                            )
                        }
                        .addTo(controller)
                }
                is CardWalletAddActionVO -> {
                    // Same destination as the markdown alert button: deposit settings with
                    // card operations on.
                    CardWalletAddActionEpoxyModel_()
                        .id(item.text)
                        .viewObject(item)
                        .onAddActionClickListener {
                            widget.goToScreenCallback?.invoke(
                                DepositSettingsPayload(
                                    isCardsOperationsAvailable = true
                                )
                            )
                        }
                        .addTo(controller)
                }
                is CreditCardWidgetVO -> {
                    // The "card_" and "divider_" prefixes keep model ids distinct when a card and
                    // a divider share an id value; for example, id 5 gives "card_5" and
                    // "divider_5". Choose, save, start-edit and cancel-edit are bound method
                    // references on the widget. deleteCardCallback is the property value read at
                    // build time, so a later reassignment reaches this model only after the models
                    // are rebuilt.
                    CreditCardItemEpoxyModel_()
                        .id("card_${item.id}")
                        .chooseCardCallback(widget::chooseItem)
                        .saveCardCallback(widget::editCard)
                        .editCardCallback(widget::setEditableItem)
                        .deleteCardCallback(widget.deleteCardCallback)
                        .cancelEditCallback(widget::deleteEditableItem)
                        .viewObject(item).addTo(controller)
                }
                is DividerVO -> {
                    // The divider model gets the whole DividerVO as its state, and its id is
                    // likewise prefixed to stay apart from card ids.
                    DividerWidget_()
                        .id("divider_${item.id}")
                        .acceptState(item)
                        .addTo(controller)
                }
            }
        }
    }
}
