/*
 * Provides an injectable ticket-templates view model whose class body is empty, so all of its
 * template behaviour comes from the injected delegate.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.tickets.commons.ui.delegate.ITicketTemplatesVMDelegate
import javax.inject.Inject

/**
 * The scope and scheduler providers go to BaseViewModel, and Kotlin delegation forwards every
 * ITicketTemplatesVMDelegate member to ticketTemplatesVMDelegate, so behaviour changes belong in
 * that delegate.
 */
class TicketTemplateItemsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider,
    private val ticketTemplatesVMDelegate: ITicketTemplatesVMDelegate
) : BaseViewModel(scopesProvider, schedulerProvider),
    ITicketTemplatesViewModel,
    ITicketTemplatesVMDelegate by ticketTemplatesVMDelegate
