/*
 * Base ViewModel that keeps one screen state in a MutableStateFlow, replaces it through
 * updateState and exposes it read-only as a Flow.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal abstract class StateViewModel<VIEW_STATE> : ViewModel() {

    abstract fun createInitialState(): VIEW_STATE

    /**
     * Lazy, so the abstract createInitialState runs on first access, after subclass construction.
     */
    private val lazyState: Lazy<MutableStateFlow<VIEW_STATE>> = lazy { MutableStateFlow(createInitialState()) }

    private val mutableState: MutableStateFlow<VIEW_STATE>
        get() = lazyState.value

    fun updateState(transformation: (VIEW_STATE) -> VIEW_STATE) {
        mutableState.tryEmit(transformation(mutableState.value))
    }

    fun getState(): VIEW_STATE {
        return mutableState.value
    }

    fun getStateFlow(): Flow<VIEW_STATE> = mutableState
}
