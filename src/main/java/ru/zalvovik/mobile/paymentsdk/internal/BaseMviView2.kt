/*
 * Defines the base for MVI views that render a store model into a view binding and publish user
 * events. Subclasses call dispatch to send events and implement bindView to draw each model.
 * Events go through a publish subject, so observers get only events sent after they subscribe.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.viewbinding.ViewBinding
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import com.arkivanov.mvikotlin.rx.internal.PublishSubject

/**
 * Базовая реализация для [com.arkivanov.mvikotlin.core.view.MviView].
 */
internal abstract class BaseMviView2<in View : ViewBinding, in Model : Any, Event : Any>(
    private val binding: () -> View
) : MviView<Model, Event> {

    /**
     * Earlier events are not replayed; an event dispatched before events() is called is lost.
     */
    private val eventSubject = PublishSubject<Event>()

    /**
     * Пришло новое состояние для отображения в[View].
     */
    protected abstract fun bindView(view: View, model: Model)

    /**
     * Отправка нового события.
     */
    protected fun dispatch(event: Event) {
        eventSubject.onNext(event)
    }

    override fun events(observer: Observer<Event>): Disposable = eventSubject.subscribe(observer)

    /**
     * The binding supplier is called on every render, so each model is drawn into whatever binding
     * is current.
     */
    final override fun render(model: Model) = bindView(binding(), model)
}
