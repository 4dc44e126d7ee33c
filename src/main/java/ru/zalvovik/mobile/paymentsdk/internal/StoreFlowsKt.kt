package ru.zalvovik.mobile.paymentsdk.internal

import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.coroutines.flow.Flow

/**
 * The states of this store, as [StoreFlows.stateFlow] gives them.
 */
internal val <State : Any> Store<*, State, *>.stateFlow: Flow<State>
    get() = StoreFlows.stateFlow(this)

internal fun <State : Any> Store<*, State, *>.stateFlow(): Flow<State> = StoreFlows.stateFlow(this)

@JvmName("stateFlowOf")
internal fun <State : Any> stateFlow(store: Store<*, State, *>): Flow<State> = StoreFlows.stateFlow(store)

/**
 * The labels of this store, as [StoreFlows.labelFlow] gives them.
 */
internal val <Label : Any> Store<*, *, Label>.labelFlow: Flow<Label>
    get() = StoreFlows.labelFlow(this)

internal fun <Label : Any> Store<*, *, Label>.labelFlow(): Flow<Label> = StoreFlows.labelFlow(this)

@JvmName("labelFlowOf")
internal fun <Label : Any> labelFlow(store: Store<*, *, Label>): Flow<Label> = StoreFlows.labelFlow(store)
