/*
 * Declares the view-model contract for the event-subscription screen. It joins several delegate
 * interfaces with commands specific to this screen, and exposes its state as LiveData for
 * observers.
 */
package com.meldalor.subscription.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.commons.ui.delegate.IScoreChangeStateDelegate
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.meldalor.subscription.api.domain.data.EventSubscription
import com.meldalor.subscription.api.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationVMDelegate
import com.meldalor.subscription.impl.ui.delegate.IEventSubscriptionBottomSheetBetVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate

interface IEventSubscriptionViewModel :
    IViewModel, IEventSubscriptionBottomSheetBetVMDelegate,
    IEventSubscriptionNotificationVMDelegate,
    IEventSubscriptionErrorNotificationVMDelegate, IEventSubscriptionUC.Interaction,
    IUnauthorizedControlsVMDelegate,
    IScoreChangeStateDelegate, IFooterVMDelegate {

    /**
     * fetch returns nothing, so its results are observed through the LiveData properties rather
     * than returned.
     */
    fun fetch()

    fun selectQuote(quote: Quote)

    /**
     * shouldShowNotification defaults to false, so it is false unless a caller passes it.
     */
    fun subscribeToEvent(subscription: EventSubscription, shouldShowNotification: Boolean = false)

    /**
     * Its elements are of the same IViewObject type that EventSubscriptionItemsUpdater turns into
     * Epoxy models.
     */
    val items : LiveData<List<IViewObject>>

    val isAnyFinishedEventExist: LiveData<Boolean>

    /**
     * This command pairs with isAnyFinishedEventExist, which reports whether any finished events
     * are present.
     */
    fun removeAllFinishedEvents()

}
