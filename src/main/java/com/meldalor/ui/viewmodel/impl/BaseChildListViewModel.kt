/*
 * A BaseListViewModel that also holds the parent view model it was built with, exposed through
 * IChildViewModel.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IChildViewModel
import com.meldalor.core.ui.viewmodel.contract.IViewModel

abstract class BaseChildListViewModel<I, CP, PVM : IViewModel>(
        rx: RxEnvironment,
        override val parent: PVM)
    : BaseListViewModel<I, CP>(rx), IChildViewModel<PVM>
