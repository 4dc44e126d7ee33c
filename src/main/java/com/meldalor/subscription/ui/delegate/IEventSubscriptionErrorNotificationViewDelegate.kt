/*
 * Lets a fragment hook up handling for error events that arrive through a LiveData.
 */
package com.meldalor.subscription.ui.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.meldalor.data.wrapper.ErrorData

interface IEventSubscriptionErrorNotificationViewDelegate {

    fun observe(fragment: Fragment, error: LiveData<ErrorData>)
}
