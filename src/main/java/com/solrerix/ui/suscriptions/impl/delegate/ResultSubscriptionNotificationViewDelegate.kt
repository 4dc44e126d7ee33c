/*
 * Shows each notification from the view-model delegate as a text bottom bar on the anchor view and
 * passes taps back to that delegate.
 */
package com.solrerix.ui.suscriptions.impl.delegate

import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.solrerix.ui.core.mvvm.BaseViewDelegateV2
import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationVMDelegate
import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationViewDelegate
import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.subscription.api.domain.data.SubscriptionNotification

class ResultSubscriptionNotificationViewDelegate(
    viewLifecycleOwner: LifecycleOwner,
    private val vmDelegate: IResultSubscriptionNotificationVMDelegate,
    private val anchorView: View
) : BaseViewDelegateV2(viewLifecycleOwner),
    IResultSubscriptionNotificationViewDelegate {

    /**
     * The subscription starts in init, so bars can appear once the delegate exists; because the
     * source is a rendezvous channel, the upstream waits until this collector receives each value.
     */
    init {
        vmDelegate.resultSubscribeNotification
            .bindTo(::showNotification)
    }

    private fun showNotification(notification: SubscriptionNotification) {
        TextBottomBar
            .make(
                anchorView,
                notification.title.get(anchorView.context),
                0
            )
            .setOnClickListener {
                // The whole notification is passed back so the view-model can check its
                // isClickable flag.
                vmDelegate.onNotificationClicked(notification)
            }
            .show()
    }
}
