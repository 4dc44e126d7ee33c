/*
 * Names a view-model type that adds no members to IViewModel.
 */
package com.meldalor.tickets.impl.fon.ui.viewmodel

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface ITicketsCreationBlockedViewModel : IViewModel
