/*
 * Supplies default logic for showing the event-subscription type dialog. The dialog is built
 * through the router with a SubscriptionCreator, kept in eventSubscriptionDialog, and dismissed
 * from its own subscribe callback.
 */
package com.meldalor.subscription.impl.ui.view

import android.content.Context
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.navigation.api.IRouter
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState
import com.meldalor.subscription.impl.R
import com.meldalor.subscription.impl.ui.dialogcreator.SubscriptionCreator

interface IEventSubscriptionDialogView {

    val isOpenSubscriptionDialogPossible : Boolean
    val eventSubscriptionRouter : IRouter
    var eventSubscriptionDialog : IDialog?

    fun showEventSubscriptionDialog(context : Context,
                                    state : EventSubscriptionState.Available,
                                    onSubscribeClickCallback : (EventSubscription, Boolean) -> Unit) {
        // When opening is not possible, the call does nothing and eventSubscriptionDialog keeps
        // its previous value.
        if (isOpenSubscriptionDialogPossible) {
            // The dialog is stored before show() so the subscribe lambda can reach it. On a click,
            // the lambda dismisses the dialog first and then reports the chosen subscription,
            // always with the flag set to true.
            eventSubscriptionDialog =
                eventSubscriptionRouter.obtainDialog(
                    dialogCreator = SubscriptionCreator(
                        title = IStringVO.Resource(R.string.subscriptions_type_header),
                        state = state,
                        onSubscribeClicked = { enSubscription ->
                            eventSubscriptionDialog?.dismiss()
                            onSubscribeClickCallback.invoke(enSubscription, true)
                        }
                    )
                )
            eventSubscriptionDialog?.show()
        }
    }
}
