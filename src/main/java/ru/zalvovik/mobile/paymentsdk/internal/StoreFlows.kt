/*
 * Bridges MVIKotlin store states, labels and observer-based subscriptions into Kotlin flows that
 * dispose their subscription when collection stops. Label flows write each label's wall-clock time
 * into a shared timestamp. State flows read that timestamp and pause after a recent label. Because
 * the object is a singleton, a label from any store can delay state emissions from every store.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.Disposable
import com.arkivanov.mvikotlin.rx.Observer
import com.arkivanov.mvikotlin.rx.observer
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onEach

internal object StoreFlows {

    /**
     * Starts at 0, so before any label is recorded the gap is large and no state is delayed.
     */
    private val lastUpdateTime = AtomicLong(0L)
    private const val THROTTLE_INTERVAL_MS = 32L

    internal fun attachStore(store: Store<*, *, *>) {
    }

    internal fun detachStore(store: Store<*, *, *>) {
    }

    internal fun <State : Any> stateFlow(store: Store<*, State, *>): Flow<State> {
        return callbackFlow {
            val d = store.states(observer(onComplete = { close() }, onNext = { trySend(it) }))
            awaitClose { d.dispose() }
        }
            .throttle()
    }

    internal fun <Label : Any> labelFlow(store: Store<*, *, Label>): Flow<Label> {
        return callbackFlow {
            val d = store.labels(observer(onComplete = { close() }, onNext = { trySend(it) }))
            awaitClose { d.dispose() }
        }.recordTimestamp()
    }

    internal fun <T, R> subscriptionFlow(source: T, subscribe: (T, Observer<R>) -> Disposable): Flow<R> {

        return callbackFlow {
            val d = subscribe(source, observer(onComplete = { close() }, onNext = { trySend(it) }))
            awaitClose { d.dispose() }
        }

    }

    // Holds back an emission that comes within the interval after the last recorded label
    private fun <T> Flow<T>.throttle(): Flow<T> = this.onEach {
        val currentTime = System.currentTimeMillis()
        // Example: a label at 1000 ms and a state at 1020 ms give 20 ≤ 32, so the state waits a
        // full 32 ms. A state at 1040 ms passes at once.
        if (currentTime - lastUpdateTime.get() <= THROTTLE_INTERVAL_MS) {
            delay(THROTTLE_INTERVAL_MS)
        }
    }

    private fun <T> Flow<T>.recordTimestamp(): Flow<T> = this.onEach {
        lastUpdateTime.set(System.currentTimeMillis())
    }
}
