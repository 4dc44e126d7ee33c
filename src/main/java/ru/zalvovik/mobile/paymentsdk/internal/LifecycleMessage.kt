/*
 * Wraps STOMP lifecycle events as messages: a plain event, an idle marker, or an error whose event
 * may be null.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ua.naiksoftware.stomp.dto.LifecycleEvent

internal sealed class LifecycleMessage {
    class Lifecycle2(val lifecycleEvent: LifecycleEvent) : LifecycleMessage()
    object Idle : LifecycleMessage()
    class LifecycleError(val lifecycleEvent: LifecycleEvent?) : LifecycleMessage()
}
