/*
 * Implements the profile screen view model by forwarding every IOperationsUC member to the
 * injected use case, and starts loading the first chunk as soon as it is constructed.
 */
package com.meldalor.operations.ui.viewmodel

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.operations.domain.uc.IOperationsUC

internal class ProfileViewModel(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
        operationsUC: IOperationsUC
) : BaseViewModel(scopesProvider, schedulersProvider),
        IProfileViewModel,
        IOperationsUC by operationsUC {

    init {
        downloadChunk()
    }

}
