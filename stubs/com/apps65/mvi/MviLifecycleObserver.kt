// Stand-in for apps65's MVI helpers (com.apps65.mvi), which no reachable registry serves: only the
// observer that the payment SDK (ru.zalvovik.mobile.paymentsdk) creates in its base fragments.
package com.apps65.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

/**
 * Moves the component's view lifecycle (its `lazyLifecycle`, an MVIKotlin [LifecycleRegistry])
 * along with the lifecycle of [owner], the view of a fragment, from now until it is destroyed.
 */
class MviLifecycleObserver(component: Any, owner: LifecycleOwner) : LifecycleEventObserver {
    private val registry: LifecycleRegistry? =
        component.javaClass.methods.firstOrNull { it.name == "getLazyLifecycle" && it.parameterCount == 0 }
            ?.invoke(component) as? LifecycleRegistry

    init {
        owner.lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val registry = registry ?: return
        when (event) {
            Lifecycle.Event.ON_CREATE -> registry.onCreate()
            Lifecycle.Event.ON_START -> registry.onStart()
            Lifecycle.Event.ON_RESUME -> registry.onResume()
            Lifecycle.Event.ON_PAUSE -> registry.onPause()
            Lifecycle.Event.ON_STOP -> registry.onStop()
            Lifecycle.Event.ON_DESTROY -> {
                registry.onDestroy()
                source.lifecycle.removeObserver(this)
            }
            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
