/*
 * Provides default subscription dialog behaviour on top of three members that implementors supply:
 * a router, a subscription interaction and a mutable dialog slot. showEventSubscriptionDialog does
 * nothing unless isOpenSubscriptionDialogPossible returns true.
 */
package com.meldalor.subscription.ui.view

import android.content.Context
import com.meldalor.R
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.core.vo.StringVO
import com.meldalor.navigation.android.IRouter
import com.meldalor.subscription.domain.model.EventSubscription
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.ui.dialogcreator.SubscriptionCreator
import com.meldalor.subscription.ui.model.EventSubscriptionState

interface IEventSubscriptionDialogView {

    val eventSubscriptionRouter: IRouter

    val eventSubscriptionInteraction: IEventSubscriptionUC.Interaction

    var eventSubscriptionDialog: IDialog?

    fun isOpenSubscriptionDialogPossible(): Boolean

    fun showEventSubscriptionDialog(context: Context, state: EventSubscriptionState.Available) {
        if (isOpenSubscriptionDialogPossible()) {
            // The dialog is stored before it is shown because the callback reads
            // eventSubscriptionDialog later to dismiss it. It then passes its argument to
            // subscribe with true.
            eventSubscriptionDialog = eventSubscriptionRouter.obtainDialog(
                SubscriptionCreator(
                    StringVO.Resource(R.string.subscriptions_type_header),
                    state
                ) {
                    eventSubscriptionDialog?.dismiss()
                    eventSubscriptionInteraction.subscribe(it, true)
                }
            )
            eventSubscriptionDialog?.show()
        }
    }

    fun acceptEventUnsubscribe(subscription: EventSubscription) {
        // Unsubscribing reuses subscribe with a copy whose type is NO_FAVORITE, and it omits the
        // second argument that the dialog path passes.
        eventSubscriptionInteraction.subscribe(subscription.copy(subscriptionType = EventSubscriptionType.NO_FAVORITE))
    }
}
