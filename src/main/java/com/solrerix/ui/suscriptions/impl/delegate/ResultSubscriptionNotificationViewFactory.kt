/*
 * Creates the view-side delegate for result-subscription notifications. Dagger builds this
 * stateless factory through its no-argument injectable constructor, and each call returns a new
 * ResultSubscriptionNotificationViewDelegate.
 */
package com.solrerix.ui.suscriptions.impl.delegate

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationVMDelegate
import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationViewDelegate
import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationViewFactory

import javax.inject.Inject

class ResultSubscriptionNotificationViewFactory @Inject constructor() :
    IResultSubscriptionNotificationViewFactory {

    override fun createResultSubscriptionNotificationViewDelegate(
        viewLifecycleOwner: LifecycleOwner,
        anchorView: View,
        vmDelegate: IResultSubscriptionNotificationVMDelegate
    ): IResultSubscriptionNotificationViewDelegate {
        // The delegate's constructor takes the view-model delegate before the anchor view, so the
        // arguments are passed in a different order from this method's parameters.
        return ResultSubscriptionNotificationViewDelegate(
            viewLifecycleOwner,
            vmDelegate,
            anchorView
        )
    }
}
