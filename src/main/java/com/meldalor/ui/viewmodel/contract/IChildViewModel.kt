package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

/**
 * A view model that belongs to the view model of its parent screen.
 */
interface IChildViewModel<PVM : IViewModel> : IViewModel {

    val parent: PVM
}
