/*
 * Provides an injectable view model whose ticket behaviour comes wholly from an injected
 * ITicketVMDelegate.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.tickets.commons.ui.delegate.ITicketVMDelegate
import javax.inject.Inject

/**
 * BaseViewModel receives the scope and scheduler providers, while Kotlin delegation forwards each
 * ITicketVMDelegate member to ticketVMDelegate.
 */
class TicketViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val ticketVMDelegate: ITicketVMDelegate
) : BaseViewModel(scopesProvider, schedulerProvider), ITicketViewModel, ITicketVMDelegate by ticketVMDelegate
