/*
 * Exposes errors to the view as a read-only LiveData.
 */
package com.meldalor.subscription.ui.delegate

import androidx.lifecycle.LiveData

import com.meldalor.data.wrapper.ErrorData

interface IEventSubscriptionErrorNotificationVMDelegate {

    val errorNotification: LiveData<ErrorData>
}
