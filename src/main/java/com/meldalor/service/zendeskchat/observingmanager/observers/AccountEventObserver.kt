/*
 * Wraps account updates from the Zopim data source as AccountEvent values. Subscribing first emits
 * the account the source already holds, then registers an inner observer whose callbacks reuse
 * update. update hands each event to the base relay and then to the optional callback.
 */
package com.meldalor.service.zendeskchat.observingmanager.observers

import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import com.meldalor.service.zendeskchat.observingmanager.IEventObserverCallback
import com.zopim.android.sdk.data.observers.AccountObserver
import com.zopim.android.sdk.model.Account

internal class AccountEventObserver(callback: IEventObserverCallback? = null)
    : BaseEventObserver<ChatObservingEvent.AccountEvent, AccountEventObserver.Observer>(callback) {

    override val observer = Observer()

    override fun subscribeToEvents() {
        // A null account is skipped, so the relay stays empty until the first observer update.
        connectionSource.account?.let { update(it) }
        connectionSource.addAccountObserver(observer)
    }

    override fun unsubscribeFromEvent() {
        connectionSource.deleteAccountObserver(observer)
    }

    private fun update(event: Account) {
        ChatObservingEvent.AccountEvent(event)
                .apply {
                    acceptEvent(this)
                    eventCallback?.onEventHappen(this)
                }
    }

    inner class Observer: AccountObserver() {
        override fun update(account: Account) {
            this@AccountEventObserver.update(account)
        }
    }

}
