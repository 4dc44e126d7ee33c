// Stand-in for MVIKotlin (com.arkivanov.mvikotlin), which no reachable registry serves: only the
// members that the payment SDK (ru.zalvovik.mobile.paymentsdk) calls, written from its callers.
package com.arkivanov.mvikotlin.core.lifecycle

/** A lifecycle that callbacks can follow. */
interface Lifecycle {
    val state: State
    fun subscribe(callbacks: Callbacks)

    enum class State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    interface Callbacks {
        fun onCreate()
        fun onStart()
        fun onResume()
        fun onPause()
        fun onStop()
        fun onDestroy()
    }
}

/** [Lifecycle.Callbacks] that do nothing unless overridden. */
interface DefaultLifecycleCallbacks : Lifecycle.Callbacks {
    override fun onCreate() {}
    override fun onStart() {}
    override fun onResume() {}
    override fun onPause() {}
    override fun onStop() {}
    override fun onDestroy() {}
}

/** A [Lifecycle] driven by calling its callbacks. */
class LifecycleRegistry : Lifecycle, Lifecycle.Callbacks {
    private val callbacks = java.util.concurrent.CopyOnWriteArrayList<Lifecycle.Callbacks>()
    override var state: Lifecycle.State = Lifecycle.State.INITIALIZED
        private set

    override fun subscribe(callbacks: Lifecycle.Callbacks) {
        this.callbacks += callbacks
        // A late subscriber is brought up to the current state.
        if (state >= Lifecycle.State.CREATED) callbacks.onCreate()
        if (state >= Lifecycle.State.STARTED) callbacks.onStart()
        if (state >= Lifecycle.State.RESUMED) callbacks.onResume()
    }

    override fun onCreate() = move(Lifecycle.State.CREATED) { it.onCreate() }
    override fun onStart() = move(Lifecycle.State.STARTED) { it.onStart() }
    override fun onResume() = move(Lifecycle.State.RESUMED) { it.onResume() }
    override fun onPause() = move(Lifecycle.State.STARTED) { it.onPause() }
    override fun onStop() = move(Lifecycle.State.CREATED) { it.onStop() }
    override fun onDestroy() {
        move(Lifecycle.State.DESTROYED) { it.onDestroy() }
        callbacks.clear()
    }

    private inline fun move(newState: Lifecycle.State, call: (Lifecycle.Callbacks) -> Unit) {
        state = newState
        callbacks.forEach(call)
    }
}

/** Runs [block] when the lifecycle is destroyed. */
fun Lifecycle.doOnDestroy(block: () -> Unit) {
    subscribe(object : DefaultLifecycleCallbacks {
        override fun onDestroy() = block()
    })
}
