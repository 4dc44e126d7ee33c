// Stand-in for MVIKotlin (com.arkivanov.mvikotlin), which no reachable registry serves: only the
// members that the payment SDK (ru.zalvovik.mobile.paymentsdk) calls, written from its callers.
package com.arkivanov.mvikotlin.rx.internal

import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer

/** An observer that other observers can subscribe to. */
interface Subject<T> : Observer<T> {
    val isActive: Boolean
    fun subscribe(observer: Observer<T>): Disposable
}

/** Passes each value to the observers subscribed at that moment. */
open class PublishSubject<T> : Subject<T> {
    private val observers = java.util.concurrent.CopyOnWriteArrayList<Observer<T>>()

    @Volatile
    private var completed = false

    override val isActive: Boolean
        get() = !completed

    override fun subscribe(observer: Observer<T>): Disposable {
        if (completed) {
            observer.onComplete()
            return Disposable().also { it.dispose() }
        }
        observers += observer
        return Disposable { observers -= observer }
    }

    override fun onNext(value: T) {
        if (!completed) observers.forEach { it.onNext(value) }
    }

    override fun onComplete() {
        if (!completed) {
            completed = true
            observers.forEach { it.onComplete() }
            observers.clear()
        }
    }
}

/** Keeps the latest value and gives it to each new observer first. */
class BehaviorSubject<T>(initialValue: T) : PublishSubject<T>() {
    @Volatile
    var value: T = initialValue
        private set

    override fun subscribe(observer: Observer<T>): Disposable {
        if (isActive) observer.onNext(value)
        return super.subscribe(observer)
    }

    override fun onNext(value: T) {
        this.value = value
        super.onNext(value)
    }
}
