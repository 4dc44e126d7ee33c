/*
 * Lets view delegates collect flows only while the view lifecycle is at least STARTED. Each value
 * goes to its handler, and a handler that throws has its error printed without stopping
 * collection.
 */
package com.solrerix.ui.core.mvvm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

abstract class BaseViewDelegateV2(
    protected val viewLifecycleOwner: LifecycleOwner
) {

    fun <T> Flow<T>.bindTo(block: (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and the block is relaunched on each start, so a cold
            // flow is collected again from its beginning.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect {
                    runCatching {
                        block(it)
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Both overloads would compile to the same JVM signature, so this one is given a separate JVM
     * name.
     */
    @JvmName("bindFlowTo")
    fun <T> bindTo(flow: Flow<T>, block: (T) -> Unit) = flow.bindTo(block)
}
