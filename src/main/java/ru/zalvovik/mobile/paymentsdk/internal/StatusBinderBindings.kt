package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events

/**
 * Binds the status screen: state and labels reach the view from start to stop of the view, view
 * events from its creation to its destruction, all on the main dispatcher.
 */
internal fun StatusBinder.bind(view: PaymentScreenView, fragment: Fragment) {
    bind(lazyLifecycle, BinderLifecycleMode.START_STOP, dispatchers.main, FragmentBindingLambda(this, view, fragment))
    bind(lazyLifecycle, BinderLifecycleMode.CREATE_DESTROY, dispatchers.main) {
        view.events bindTo store
    }
}
