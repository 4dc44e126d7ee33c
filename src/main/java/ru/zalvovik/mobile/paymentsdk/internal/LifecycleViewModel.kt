/*
 * A ViewModel base class that owns an MVIKotlin lifecycle. The lifecycle reaches resumed on
 * construction and goes through pause, stop and destroy when the ViewModel is cleared, so anything
 * subscribed to it ends with the ViewModel.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.util.Log
import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

/**
 * ViewModel с возможностью получения lifecycle, который разрушается вмете с этим viewmodel
 */
internal abstract class LifecycleViewModel<V : Any> : ViewModel() {

    private val registry = LifecycleRegistry()
    private var lazyRegistry: LifecycleRegistry? = null
    val lifecycle: Lifecycle get() = registry

    val lazyLifecycle: Lifecycle
        get() = (lazyRegistry ?: LifecycleRegistry()).also {
            if (lazyRegistry == null)
                lazyRegistry = it
        }

    init {
        registry.onCreate()
        registry.onStart()
        registry.onResume()
    }

    override fun onCleared() {
        // A failure in these steps is logged, and super.onCleared still runs.
        runCatching {
            registry.onPause()
            registry.onStop()
            registry.onDestroy()
        }.onFailure {
            Log.e("Binder", "onCleared: failed to clear resources", it)
        }
        super.onCleared()
    }
}
