/*
 * Wraps file-sending status from the Zopim data source as FileSendingEventVO values. Subscribing
 * emits the current file-sending state when present, then registers an inner observer that
 * forwards each later update to update. update feeds the base relay and then the optional
 * callback.
 */
package com.meldalor.service.zendeskchat.observingmanager.observers

import com.meldalor.service.zendeskchat.observingmanager.ChatObservingEvent
import com.meldalor.service.zendeskchat.observingmanager.IEventObserverCallback
import com.zopim.android.sdk.data.observers.FileSendingObserver
import com.zopim.android.sdk.model.FileSending

internal class FileEventObserver(callback: IEventObserverCallback? = null)
    : BaseEventObserver<ChatObservingEvent.FileSendingEventVO, FileEventObserver.Observer>(callback) {

    override val observer = Observer()

    override fun subscribeToEvents() {
        connectionSource.fileSending?.let { update(it) }
        connectionSource.addFileSendingObserver(observer)
    }

    override fun unsubscribeFromEvent() {
        connectionSource.deleteFileSendingObserver(observer)
    }

    private fun update(event: FileSending) {
        ChatObservingEvent.FileSendingEventVO(event)
                .apply {
                    acceptEvent(this)
                    eventCallback?.onEventHappen(this)
                }
    }

    inner class Observer: FileSendingObserver() {
        /**
         * Runs in the inner class, so it can reach the outer update, acceptEvent and eventCallback
         * of this FileEventObserver.
         */
        override fun update(event: FileSending) {
            this@FileEventObserver.update(event)
        }
    }
}
