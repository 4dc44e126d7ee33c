/*
 * Joins IViewModel with ITicketsVMDelegate into one type that view models can implement.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.tickets.commons.ui.delegate.ITicketsVMDelegate

interface ITicketsViewModel : IViewModel, ITicketsVMDelegate
