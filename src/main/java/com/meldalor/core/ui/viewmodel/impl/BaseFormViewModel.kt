/*
 * Declares an abstract view model base that joins BaseViewModel's scope and scheduler handling
 * with the IFormViewModel contract, adding no members.
 */
package com.meldalor.core.ui.viewmodel.impl

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.ui.viewmodel.contract.IFormViewModel

abstract class BaseFormViewModel(
    scopesProvider: IScopesProvider,
    schedulerProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulerProvider),
    IFormViewModel
