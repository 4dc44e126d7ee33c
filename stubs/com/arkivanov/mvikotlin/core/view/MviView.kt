// Stand-in for MVIKotlin (com.arkivanov.mvikotlin), which no reachable registry serves: only the
// members that the payment SDK (ru.zalvovik.mobile.paymentsdk) calls, written from its callers.
package com.arkivanov.mvikotlin.core.view

import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer

/** Renders models and emits events. */
interface MviView<in Model : Any, out Event : Any> {
    fun render(model: Model)
    fun events(observer: Observer<Event>): Disposable
}
