/*
 * Builds the view-side delegate that shows a view-model delegate's notifications, anchored to a
 * given view and tied to a lifecycle owner.
 */
package com.solrerix.ui.subscriptions.api.delegate

import android.view.View

import androidx.lifecycle.LifecycleOwner

interface IResultSubscriptionNotificationViewFactory {
    fun createResultSubscriptionNotificationViewDelegate(
        viewLifecycleOwner: LifecycleOwner,
        anchorView: View,
        vmDelegate: IResultSubscriptionNotificationVMDelegate
    ): IResultSubscriptionNotificationViewDelegate
}
