package com.meldalor.subscription.commons.ui.delegate

import androidx.lifecycle.LiveData

import com.meldalor.core.api.data.IErrorData

/**
 *  Delegate, that informs that event has error during subscription process
 *
 *  in Fragment:
 *      - add using [IEventSubscriptionErrorNotificationViewDelegate]
 */
interface IEventSubscriptionErrorNotificationVMDelegate {
    /**
     * Exposed read-only so only the delegate can post errors; fragments only observe.
     */
    val errorNotification: LiveData<IErrorData>
}
