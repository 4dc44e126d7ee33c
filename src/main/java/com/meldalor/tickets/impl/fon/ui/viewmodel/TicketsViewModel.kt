/*
 * Provides an injectable tickets view model whose list behaviour comes wholly from an injected
 * ITicketsVMDelegate.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.tickets.commons.ui.delegate.ITicketsVMDelegate
import javax.inject.Inject

/**
 * BaseViewModel receives the scope and scheduler providers, while Kotlin delegation forwards each
 * ITicketsVMDelegate member to ticketsVMDelegate.
 */
class TicketsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val ticketsVMDelegate: ITicketsVMDelegate
) : BaseViewModel(scopesProvider, schedulerProvider), ITicketsViewModel, ITicketsVMDelegate by ticketsVMDelegate
