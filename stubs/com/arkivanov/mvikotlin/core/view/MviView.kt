// Stand-in for MVIKotlin (com.arkivanov.mvikotlin), which no reachable registry serves: only the
// members that the payment SDK (ru.zalvovik.mobile.paymentsdk) calls, written from its callers.
package com.arkivanov.mvikotlin.core.view

import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import com.arkivanov.mvikotlin.rx.internal.PublishSubject

/** Renders models and emits events. */
interface MviView<in Model : Any, out Event : Any> {
    fun render(model: Model)
    fun events(observer: Observer<Event>): Disposable
}

/** An [MviView] whose subclasses send events with [dispatch]. */
open class BaseMviView<in Model : Any, Event : Any> : MviView<Model, Event> {
    private val subject = PublishSubject<Event>()

    override fun render(model: Model) {
    }

    override fun events(observer: Observer<Event>): Disposable = subject.subscribe(observer)

    protected open fun dispatch(event: Event) {
        subject.onNext(event)
    }
}
