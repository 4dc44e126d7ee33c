/*
 * Contract for a view model that exposes its parent view model, typed as PVM.
 */
package com.meldalor.core.ui.viewmodel.contract

import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IChildViewModel<PVM : IViewModel> : IViewModel {

    val parent: PVM

}
