// Stand-in for MVIKotlin (com.arkivanov.mvikotlin), which no reachable registry serves: only the
// members that the payment SDK (ru.zalvovik.mobile.paymentsdk) calls, written from its callers.
package com.arkivanov.mvikotlin.rx

/** Receives values and the completion of a source. */
interface Observer<in T> {
    fun onNext(value: T)
    fun onComplete()
}

/** A subscription that can be cancelled. */
interface Disposable {
    val isDisposed: Boolean
    fun dispose()
}

/** Builds an [Observer] from two lambdas. */
fun <T> observer(onComplete: () -> Unit = {}, onNext: (T) -> Unit = {}): Observer<T> =
    object : Observer<T> {
        override fun onNext(value: T) = onNext.invoke(value)
        override fun onComplete() = onComplete.invoke()
    }

/** A [Disposable] that runs [onDispose] once. */
fun Disposable(onDispose: () -> Unit = {}): Disposable =
    object : Disposable {
        @Volatile
        override var isDisposed: Boolean = false

        override fun dispose() {
            if (!isDisposed) {
                isDisposed = true
                onDispose()
            }
        }
    }
