/*
 * A subject with a single observer slot that buffers values sent while nobody is subscribed,
 * seeded with initial when it is non-null. Subscribing replaces any previous observer, replays the
 * buffer in order, then clears it, so later values go straight through. Disposing empties the slot
 * even if another observer has taken it since, so buffering resumes.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import com.arkivanov.mvikotlin.rx.internal.Subject

internal class BufferedSubject<T : Any>(
    initial: T? = null,
) : Subject<T> {

    private val items =
        if (initial == null) mutableListOf<T>() else mutableListOf(initial)
    private var observer: Observer<T>? = null

    override val isActive: Boolean
        get() = observer != null

    override fun onComplete() {
        observer?.onComplete()
    }

    override fun onNext(value: T) {
        val observer = this.observer
        if (observer == null) {
            items += value
        } else {
            observer.onNext(value)
        }
    }

    override fun subscribe(observer: Observer<T>): Disposable {
        this.observer = observer

        items.forEach(observer::onNext)
        items.clear()

        return object : Disposable {
            var disposed: Boolean = false

            override fun dispose() {
                this@BufferedSubject.observer = null
                disposed = true
            }

            override val isDisposed: Boolean
                get() = disposed
        }
    }
}
