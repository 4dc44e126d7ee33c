/*
 * Turns popup events into in-app messages anchored to one view and reports each message's
 * lifecycle back through the constructor callbacks. handleInAppMessagePopupEvent either tears down
 * whatever is on screen or sends a message, by its subtype, to one builder. That builder shows a
 * default notification, a rewarding notification or a router dialog and keeps it in one of three
 * fields. Each message is marked as shown once its builder returns. Every dismissal path ends in
 * notifyOnMessageDismissed, which marks the message read when the user closed it and then asks for
 * the next message through showNext.
 */
package com.meldalor.feature.inappmessaging.impl.ui.factory

import android.view.View
import com.meldalor.core.uikit.widgets.inapp.commons.InAppNotificationDismissalReason
import com.meldalor.core.uikit.widgets.inapp.defaultnotification.InAppDefaultNotification
import com.meldalor.core.uikit.widgets.inapp.rewardingnotification.InAppRewardingNotification
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.feature.inappmessaging.impl.R
import com.meldalor.feature.inappmessaging.impl.ui.dialogcreator.InAppMessagePopupDialogCreator
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppPopUpDefaultNotificationWidget
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppPopUpMessageNotificationWidget
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppPopUpNetBalanceNotificationWidget
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppPopUpReactionNotificationWidget
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppPopUpRewardingNotificationWidget
import com.meldalor.feature.inappmessaging.impl.ui.widget.InAppPopUpWinNotificationWidget
import com.meldalor.inappmessaging.api.domain.data.CompositeInAppMessageId
import com.meldalor.inappmessaging.api.domain.data.InAppMessagesPopupEvent
import com.meldalor.inappmessaging.api.ui.vo.InAppMessagePopupVO
import com.meldalor.navigation.api.IRouter

/**
 * anchorView is the parent for every notification and gives the Context for every widget; router
 * opens payload screens and builds dialogs. The four lambdas are how results leave this class:
 * markAsShown and markAsRead take a message id, onUrlClicked takes a tapped link, and showNext
 * takes whether the next message should appear instantly.
 */
internal class InAppMessagePopupAgent(
    private val anchorView: View,
    val router: IRouter,
    private val markAsShown: (id: CompositeInAppMessageId) -> Unit,
    private val markAsRead: (id: CompositeInAppMessageId) -> Unit,
    val onUrlClicked: (url: String) -> Unit,
    private val showNext: (shouldShowInstantly: Boolean) -> Unit,
) {

    /**
     * Holds the last default-type notification shown (message, win, reaction, default or net
     * balance). Widget listeners read it when the user taps, to dismiss their own popup. Showing a
     * new one overwrites the reference without dismissing the one held before.
     */
    private var notification: InAppDefaultNotification? = null
    /**
     * Written only by showInAppRewarding; it is a separate field because
     * InAppRewardingNotification is a different type from InAppDefaultNotification.
     */
    private var rewardingNotification: InAppRewardingNotification? = null
    /**
     * Written only by showInAppDialog, and read by the dialog's URL handler so the dialog can
     * close itself before the link is passed on.
     */
    private var dialog: IDialog? = null

    /**
     * A ShowMessage whose message is null is ignored: nothing is shown, marked or advanced, and
     * showNext is not called from here.
     */
    fun handleInAppMessagePopupEvent(event: InAppMessagesPopupEvent) {
        when (event) {
            is InAppMessagesPopupEvent.HidePopup -> hidePopup()
            is InAppMessagesPopupEvent.ShowMessage -> event.message?.let { handleMessage(it) }
        }
    }

    /**
     * Dismissing here can run the dismissal callbacks, which go through notifyOnMessageDismissed.
     * The references are cleared afterwards so later listener calls find nothing to dismiss. The
     * default notification, the rewarding notification and the dialog are handled here.
     */
    private fun hidePopup() {
        notification?.dismiss()
        notification = null
        rewardingNotification?.dismiss()
        rewardingNotification = null
        dialog?.dismiss()
        dialog = null
    }

    private fun handleMessage(message: InAppMessagePopupVO) {
        // Each branch shows the popup first and calls markAsShown only afterwards, so if a builder
        // throws, the message is not recorded as shown.
        when (message) {
            is InAppMessagePopupVO.ReactionNotification -> {
                showInAppSuccessNotification(message)
                markAsShown(message.id)
            }
            is InAppMessagePopupVO.MessageNotification -> {
                showInAppMessageNotification(message)
                markAsShown(message.id)
            }
            is InAppMessagePopupVO.WinNotification -> {
                showInAppWinNotification(message)
                markAsShown(message.id)
            }
            is InAppMessagePopupVO.DefaultNotification -> {
                showInAppNotification(message)
                markAsShown(message.id)
            }
            is InAppMessagePopupVO.Dialog -> {
                showInAppDialog(message)
                markAsShown(message.id)
            }
            is InAppMessagePopupVO.Rewarding -> {
                showInAppRewarding(message)
                markAsShown(message.id)
            }
            is InAppMessagePopupVO.NetBalance -> {
                showInAppNetBalance(message)
                markAsShown(message.id)
            }
        }
    }

    /**
     * Message notifications have two tap targets: the description, whose payload comes from the
     * widget, and the whole popup, which uses message.payload.
     */
    private fun showInAppMessageNotification(message: InAppMessagePopupVO.MessageNotification) {
        InAppDefaultNotification.make(
            view = anchorView,
            notificationView = InAppPopUpMessageNotificationWidget(anchorView.context).apply {
                setViewObject(message)
                // A null payload from the widget leaves the popup open. The notification field is
                // read at tap time, by which point the apply block below has stored this instance.
                setOnDescriptionClickListener { payload ->
                    if (payload != null) {
                        router.openScreen(payload)
                        notification?.dismiss()
                    }
                }
            },
            durationMillis = message.autoDismissTimerMillis
        ).setCallback(object : InAppDefaultNotification.Callback {

            override fun onShown(notification: InAppDefaultNotification) {
                super.onShown(notification)
            }

            // Opens message.payload and dismisses the notification passed in, which leads to
            // onDismissed; with no payload the tap does nothing.
            override fun onNotificationClicked(notification: InAppDefaultNotification) {
                message.payload?.let {
                    router.openScreen(it)
                    notification?.dismiss()
                }
            }

            // Only EXPLICITLY and SWIPED_AWAY count as manual. A SWIPED_AWAY dismissal, for
            // example, marks the message read and then calls showNext(true); any other reason
            // skips markAsRead but still calls showNext(true).
            override fun onDismissed(
                notification: InAppDefaultNotification,
                reason: InAppNotificationDismissalReason,
            ) =
                notifyOnMessageDismissed(
                    message,
                    reason == InAppNotificationDismissalReason.EXPLICITLY ||
                        reason == InAppNotificationDismissalReason.SWIPED_AWAY
                )
        })
            .setInAnimation(R.anim.inapp_popup_in)
            .setOutAnimation(R.anim.inapp_popup_out)
            .apply {
                // show() runs before the field is assigned, so listeners that read notification
                // depend on user input arriving after this block has finished.
                show()
                notification = this
            }
    }

    /**
     * Uses the same builder chain as the message notification, but click and dismiss handling live
     * in WinNotificationCallback.
     */
    private fun showInAppWinNotification(message: InAppMessagePopupVO.WinNotification) {
        InAppDefaultNotification.make(
            view = anchorView,
            notificationView = InAppPopUpWinNotificationWidget(anchorView.context).apply {
                setViewObject(message)
            },
            durationMillis = message.autoDismissTimerMillis
        ).setCallback(WinNotificationCallback(message))
            .setInAnimation(R.anim.inapp_popup_in)
            .setOutAnimation(R.anim.inapp_popup_out)
            .apply {
                show()
                notification = this
            }
    }

    private fun showInAppSuccessNotification(message: InAppMessagePopupVO.ReactionNotification) {
        // The reaction widget receives the message through acceptState rather than setViewObject.
        InAppDefaultNotification.make(
            view = anchorView,
            notificationView = InAppPopUpReactionNotificationWidget(anchorView.context).apply {
                acceptState(message)
            },
            durationMillis = message.autoDismissTimerMillis
        ).setCallback(ReactionNotificationCallback(message))
            .setInAnimation(R.anim.inapp_popup_in)
            .setOutAnimation(R.anim.inapp_popup_out)
            .apply {
                show()
                notification = this
            }
    }

    private fun showInAppNotification(message: InAppMessagePopupVO.DefaultNotification) {
        // Default notifications wire three widget listeners, and all of them act on the
        // notification field: URL taps, the close button and swipe toggling.
        InAppDefaultNotification.make(
            view = anchorView,
            notificationView = InAppPopUpDefaultNotificationWidget(anchorView.context).apply {
                acceptState(message)
                // The popup is dismissed before the URL is handed to onUrlClicked.
                setOnUrlClickedListener { url ->
                    notification?.dismiss()
                    onUrlClicked(url)
                }
                setOnCloseListener {
                    notification?.dismiss()
                }
                // Lets the widget turn swipe-to-remove on or off for the notification currently
                // held in the field.
                setOnSwipeChangeListener { enabled ->
                    notification?.setSwipeRemovingEnabled(enabled)
                }
            },
            durationMillis = message.autoDismissTimerMillis
        ).setCallback(DefaultNotificationCallback(message))
            .setInAnimation(R.anim.inapp_popup_in)
            .setOutAnimation(R.anim.inapp_popup_out)
            .apply {
                show()
                notification = this
            }
    }

    private fun showInAppRewarding(message: InAppMessagePopupVO.Rewarding) {
        // Rewarding popups use their own notification type and field and set no custom in or out
        // animations; their dismissal still reaches notifyOnMessageDismissed.
        InAppRewardingNotification.make(
            view = anchorView,
            notificationView = InAppPopUpRewardingNotificationWidget(anchorView.context).apply {
                acceptState(message)
                setOnUrlClickedListener { url ->
                    rewardingNotification?.dismiss()
                    onUrlClicked(url)
                }
                setOnCloseListener {
                    rewardingNotification?.dismiss()
                }
            },
            durationMillis = message.autoDismissTimerMillis
        ).setCallback(object : InAppRewardingNotification.Callback {

            private var shouldTryToShowNext: Boolean = true

            override fun onShown(notification: InAppRewardingNotification) {
                super.onShown(notification)
            }

            override fun onDismissed(
                dismissedNotification: InAppRewardingNotification,
                reason: InAppNotificationDismissalReason,
            ) {
                notifyOnMessageDismissed(
                    message,
                    reason == InAppNotificationDismissalReason.EXPLICITLY ||
                        reason == InAppNotificationDismissalReason.SWIPED_AWAY,
                    shouldTryToShowNext = shouldTryToShowNext
                )
            }

            // Tapping the notification area closes the stored rewarding popup rather than opening
            // a screen.
            override fun onNotificationAreaClicked(notification: InAppRewardingNotification) {
                rewardingNotification?.dismiss()
            }
        })
            .apply {
                show()
                rewardingNotification = this
            }
    }

    private fun showInAppNetBalance(message: InAppMessagePopupVO.NetBalance) {
        // Net balance popups have no click action; they close through the close button, a swipe or
        // the notification's own dismissal.
        InAppDefaultNotification.make(
            view = anchorView,
            notificationView = InAppPopUpNetBalanceNotificationWidget(anchorView.context).apply {
                setViewObject(message)
                setOnCloseListener {
                    notification?.dismiss()
                }
                setOnSwipeChangeListener { enabled ->
                    notification?.setSwipeRemovingEnabled(enabled)
                }
            },
            durationMillis = message.autoDismissTimerMillis
        ).setCallback(object : InAppDefaultNotification.Callback {

            private var shouldTryToShowNext: Boolean = true

            override fun onShown(notification: InAppDefaultNotification) {
                super.onShown(notification)
            }

            override fun onDismissed(
                notification: InAppDefaultNotification,
                reason: InAppNotificationDismissalReason,
            ) =
                notifyOnMessageDismissed(
                    message,
                    reason == InAppNotificationDismissalReason.EXPLICITLY ||
                        reason == InAppNotificationDismissalReason.SWIPED_AWAY,
                    shouldTryToShowNext = shouldTryToShowNext
                )

            override fun onNotificationClicked(notification: InAppDefaultNotification) {
                // do nothing
            }
        })
            .setInAnimation(R.anim.inapp_popup_in)
            .setOutAnimation(R.anim.inapp_popup_out)
            .apply {
                show()
                notification = this
            }
    }

    private fun showInAppDialog(message: InAppMessagePopupVO.Dialog) {
        // The creator receives the URL handler, which dismisses the dialog through the dialog
        // field and then passes the link on.
        val creator = InAppMessagePopupDialogCreator(message) { url ->
            dialog?.dismiss()
            onUrlClicked(url)
        }
        // The field is assigned only after the also block, including show(), has run; the URL
        // handler reads it later, on user input.
        dialog = router.obtainDialog(creator).also { dialog ->
            dialog.setOnDismissListener {
                // Every dismissal of the dialog counts as manual, so the message is always marked
                // read before showNext(true) is called.
                notifyOnMessageDismissed(message, true)
            }
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    /**
     * Common end point for every dismissal: isDismissedManually decides whether the message
     * becomes read, and shouldTryToShowNext goes to showNext unchanged.
     */
    fun notifyOnMessageDismissed(
        message: InAppMessagePopupVO,
        isDismissedManually: Boolean,
        shouldTryToShowNext: Boolean = true,
    ) {
        // Auto-dismissals leave the message unread; showNext runs in both cases, after markAsRead
        // when that is called.
        if (isDismissedManually) {
            markAsRead(message.id)
        }
        showNext(shouldTryToShowNext)
    }

    /**
     * The three inner callback classes differ only in their message type: each reports dismissal
     * through notifyOnMessageDismissed and opens message.payload on click. Because they are inner,
     * they can use this agent's router and notifyOnMessageDismissed.
     */
    private inner class WinNotificationCallback(
        private val message: InAppMessagePopupVO.WinNotification,
    ) : InAppDefaultNotification.Callback {

        override fun onShown(notification: InAppDefaultNotification) {
            super.onShown(notification)
        }

        override fun onDismissed(
            notification: InAppDefaultNotification,
            reason: InAppNotificationDismissalReason,
        ) =
            notifyOnMessageDismissed(
                message,
                reason == InAppNotificationDismissalReason.EXPLICITLY ||
                    reason == InAppNotificationDismissalReason.SWIPED_AWAY
            )

        override fun onNotificationClicked(notification: InAppDefaultNotification) {
            message.payload?.let {
                router.openScreen(it)
                // Dismisses the tapped notification given as the parameter, not the one held in
                // the field.
                notification?.dismiss()
            }
        }
    }

    /**
     * Used by showInAppNotification; the close button and URL taps are handled by the widget
     * listeners there, not here.
     */
    private inner class DefaultNotificationCallback(
        private val message: InAppMessagePopupVO.DefaultNotification,
    ) : InAppDefaultNotification.Callback {

        override fun onShown(notification: InAppDefaultNotification) {
            super.onShown(notification)
        }

        override fun onDismissed(
            notification: InAppDefaultNotification,
            reason: InAppNotificationDismissalReason,
        ) =
            notifyOnMessageDismissed(
                message,
                reason == InAppNotificationDismissalReason.EXPLICITLY ||
                    reason == InAppNotificationDismissalReason.SWIPED_AWAY
            )

        override fun onNotificationClicked(notification: InAppDefaultNotification) {
            message.payload?.let {
                router.openScreen(it)
                notification?.dismiss()
            }
        }
    }

    /**
     * Used by showInAppSuccessNotification for reaction messages; with no payload, a click leaves
     * the popup open.
     */
    private inner class ReactionNotificationCallback(
        private val message: InAppMessagePopupVO.ReactionNotification,
    ) : InAppDefaultNotification.Callback {

        override fun onShown(notification: InAppDefaultNotification) {
            super.onShown(notification)
        }

        override fun onDismissed(
            notification: InAppDefaultNotification,
            reason: InAppNotificationDismissalReason,
        ) =
            notifyOnMessageDismissed(
                message,
                reason == InAppNotificationDismissalReason.EXPLICITLY ||
                    reason == InAppNotificationDismissalReason.SWIPED_AWAY
            )

        override fun onNotificationClicked(notification: InAppDefaultNotification) {
            message.payload?.let {
                router.openScreen(it)
                notification?.dismiss()
            }
        }
    }
}
