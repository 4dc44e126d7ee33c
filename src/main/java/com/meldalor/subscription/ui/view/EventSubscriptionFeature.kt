/*
 * Backs the subscription dialog view with a fragment, router, interaction and an optional dialog,
 * and permits opening the dialog only while that fragment is not being removed.
 */
package com.meldalor.subscription.ui.view

import androidx.fragment.app.Fragment

import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.navigation.android.IRouter
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC

class EventSubscriptionFeature(
    val fragment: Fragment,
    override val eventSubscriptionRouter: IRouter,
    override val eventSubscriptionInteraction: IEventSubscriptionUC.Interaction,
    override var eventSubscriptionDialog: IDialog? = null
) : IEventSubscriptionDialogView {

    override fun isOpenSubscriptionDialogPossible(): Boolean {
        // isRemoving becomes true once the fragment is being removed from its activity, so the
        // answer turns false.
        return !fragment.isRemoving
    }
}
