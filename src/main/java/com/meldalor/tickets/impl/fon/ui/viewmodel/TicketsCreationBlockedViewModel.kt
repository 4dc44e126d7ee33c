/*
 * Provides an injectable view model with no behaviour of its own beyond BaseViewModel.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import javax.inject.Inject

/**
 * Only the scope and scheduler providers are passed on, to BaseViewModel, and the class body adds
 * no members.
 */
class TicketsCreationBlockedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulerProvider), ITicketsCreationBlockedViewModel
