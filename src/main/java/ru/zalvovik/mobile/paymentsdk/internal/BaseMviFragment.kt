/*
 * Base fragment that inflates its layout and, once the view exists, ties a store from createStore
 * to the view lifecycle through MviLifecycleObserver.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.apps65.mvi.MviLifecycleObserver

internal abstract class BaseMviFragment<V : Any>(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the store to the lifecycle of the created view
        MviLifecycleObserver(createStore(), viewLifecycleOwner)
    }

    /**
     * Called on every onViewCreated, so a recreated view gets a new store instance.
     */
    abstract fun createStore(): LifecycleViewModel<V>
}
