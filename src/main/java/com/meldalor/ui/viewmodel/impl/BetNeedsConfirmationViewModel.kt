/*
 * Declares the confirmation contract with no members of its own and passes the Rx environment to
 * BaseViewModel.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IBetNeedsConfirmationViewModel

class BetNeedsConfirmationViewModel(rx: RxEnvironment) : BaseViewModel(rx), IBetNeedsConfirmationViewModel {
}
