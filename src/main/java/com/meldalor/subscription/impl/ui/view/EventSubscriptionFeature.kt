/*
 * Ties the event subscription dialog view to a fragment, passing dialog display straight to the
 * interface's default behavior and allowing it only while the fragment is not being removed.
 */
package com.meldalor.subscription.impl.ui.view

import android.content.Context
import androidx.fragment.app.Fragment
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.navigation.api.IRouter
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

class EventSubscriptionFeature(
    val fragment: Fragment,
    override val eventSubscriptionRouter: IRouter,
    override var eventSubscriptionDialog: IDialog? = null,
) : IEventSubscriptionDialogView {

    override fun showEventSubscriptionDialog(
        context: Context,
        subscriptionState: EventSubscriptionState.Available,
        onDialogSelectRoute: (EventSubscription, pushOnly: Boolean) -> Unit,
    ) {
        // Delegates with unchanged arguments to the interface's default implementation.
        super.showEventSubscriptionDialog(context, subscriptionState, onDialogSelectRoute)
    }

    /**
     * A getter, so it is checked again on each read; it becomes false once the fragment starts
     * being removed.
     */
    override val isOpenSubscriptionDialogPossible get() = fragment.isRemoving.not()

}
