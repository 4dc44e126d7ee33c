// Stand-in for MVIKotlin (com.arkivanov.mvikotlin), which no reachable registry serves: only the
// members that the payment SDK (ru.zalvovik.mobile.paymentsdk) calls, written from its callers.
package com.arkivanov.mvikotlin.core.binder

/** Bindings that can be started and stopped. */
interface Binder {
    fun start()
    fun stop()
}

/** The pair of lifecycle events between which bindings are active. */
enum class BinderLifecycleMode { CREATE_DESTROY, START_STOP, RESUME_PAUSE }
