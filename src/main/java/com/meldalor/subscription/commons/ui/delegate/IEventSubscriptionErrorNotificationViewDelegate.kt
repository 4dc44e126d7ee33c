/*
 * Declares the fragment-side counterpart that attaches to the error LiveData supplied by the
 * view-model delegate.
 */
package com.meldalor.subscription.commons.ui.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.meldalor.core.api.data.IErrorData

interface IEventSubscriptionErrorNotificationViewDelegate {
    fun observe(fragment: Fragment, error: LiveData<IErrorData>)
}
