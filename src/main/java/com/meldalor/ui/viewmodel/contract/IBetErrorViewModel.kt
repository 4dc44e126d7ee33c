/*
 * Declares a bet error view model contract that adds no members to IViewModel.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IBetErrorViewModel : IViewModel {

}
