/*
 * Contract for the event subscription view model. It merges the bet bottom-sheet, notification and
 * error-notification delegates and the use case's Interaction callbacks with list operations.
 */
package com.meldalor.subscription.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel
import com.meldalor.data.vo.QuoteVO
import com.meldalor.line.ui.delegate.ILineBottomSheetBetVMDelegate
import com.meldalor.subscription.domain.usecase.IEventSubscriptionUC
import com.meldalor.subscription.ui.delegate.IEventSubscriptionErrorNotificationVMDelegate
import com.meldalor.subscription.ui.delegate.IEventSubscriptionNotificationVMDelegate

interface IEventSubscriptionViewModel : IViewModel, ILineBottomSheetBetVMDelegate, IEventSubscriptionNotificationVMDelegate,
    IEventSubscriptionErrorNotificationVMDelegate, IEventSubscriptionUC.Interaction {

    /**
     * Rendered rows of the screen, exposed as LiveData for observation.
     */
    val items: LiveData<List<IViewObject>>

    fun fetch()

    fun selectQuote(quote: QuoteVO)

    fun removeAllFinishedEvents()

    /**
     * Returns LiveData rather than a plain Boolean, so callers observe the flag as it changes
     * instead of reading it once.
     */
    fun isAnyFinishedEventExist(): LiveData<Boolean>
}
