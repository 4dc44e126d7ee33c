package com.meldalor.core.uikit.widgets.inapp.commons

/**
 * The reason why the in-app notification was dismissed.
 */
enum class InAppNotificationDismissalReason {
    /**
     * Dismissed explicitly with public methods.
     */
    EXPLICITLY,

    /**
     * Dismissed by timeout.
     */
    TIMEOUT,

    /**
     * Dismissed because of replacing by another in-app notification.
     */
    REPLACED_BY_ANOTHER_NOTIFICATION,

    /**
     * Dismissed by swipe gesture.
     */
    SWIPED_AWAY,
}
